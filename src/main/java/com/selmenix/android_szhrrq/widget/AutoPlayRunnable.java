package com.selmenix.android_szhrrq.widget;

/**
 * Advances the photo carousel every five seconds until interrupted.
 */
class AutoPlayRunnable implements Runnable {
    final PhotosPlayLilayout owner;

    AutoPlayRunnable(PhotosPlayLilayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            while(true) {
                // tickCount wraps once it reaches the dot count, so 3 dots send pages 0, 1, 2, 0,
                // also after a reload with fewer images.
                if(this.owner.tickCount >= this.owner.dotsContainer.getChildCount()) {
                    this.owner.tickCount = 0;
                }

                this.owner.handler.obtainMessage(0, Integer.valueOf(this.owner.tickCount)).sendToTarget();
                ++this.owner.tickCount;
                // An interrupt during sleep throws, which ends the loop through the catch.
                Thread.sleep(5000L);
            }
        } catch (Exception e) {
        }
    }

}
