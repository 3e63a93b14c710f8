/*
 * Shows the given letter in QuickAlphabeticBar's positionText and makes it visible, skipping the
 * update when positionText is null.
 */
package com.selmenix.android_szhrrq.widget;

import android.view.View;

class ShowLetterRunnable implements Runnable {
    final QuickAlphabeticBar owner;
    /**
     * Fixed at construction, so a queued runnable still shows the letter it was created with.
     */
    private final String letter;

    ShowLetterRunnable(QuickAlphabeticBar owner, String letter) {
        this.owner = owner;
        this.letter = letter;
    }

    @Override
    public void run() {
        if (this.owner.positionText != null) {
            this.owner.positionText.setVisibility(View.VISIBLE);
            this.owner.positionText.setText(this.letter);
        }

    }

}
