/*
 * Makes QuickAlphabeticBar's positionText visible, showing the letter given at construction; does
 * nothing if positionText is null.
 */
package com.selmenix.android_szhrrq.widget;

import android.view.View;

class ShowLetterOverlayRunnable implements Runnable {
    final QuickAlphabeticBar owner;
    /**
     * The letter is fixed per runnable, so each post shows the letter chosen when it was created.
     */
    private final String letter;

    ShowLetterOverlayRunnable(QuickAlphabeticBar owner, String letter) {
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
