/*
 * Hides QuickAlphabeticBar's positionText, reached through the HideOverlayTask that posts this
 * runnable.
 */
package com.selmenix.android_szhrrq.widget;

import android.view.View;

class HideOverlayRunnable implements Runnable {
    final HideOverlayTask owner;

    HideOverlayRunnable(HideOverlayTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // INVISIBLE keeps the overlay's layout space, unlike GONE.
        this.owner.owner.positionText.setVisibility(View.INVISIBLE);
    }
}
