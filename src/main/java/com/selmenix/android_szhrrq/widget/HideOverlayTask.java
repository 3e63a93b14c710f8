/*
 * Timer task that, when fired, posts a HideOverlayRunnable to the bar's handler to hide the letter
 * overlay.
 */
package com.selmenix.android_szhrrq.widget;

import java.util.TimerTask;

class HideOverlayTask extends TimerTask {
    final QuickAlphabeticBar owner;

    HideOverlayTask(QuickAlphabeticBar owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skipped when handler is null; posting moves the view change off the timer thread.
        if (this.owner.handler != null) {
            this.owner.handler.post(new HideOverlayRunnable(this));
        }

    }
}
