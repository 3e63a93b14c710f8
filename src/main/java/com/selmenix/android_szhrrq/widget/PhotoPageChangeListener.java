package com.selmenix.android_szhrrq.widget;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotosPlayLilayout owner;

    PhotoPageChangeListener(PhotosPlayLilayout owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.showPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Dragging clears isPlaying and settling sets it. The wrap when idle runs only while isPlaying
     * is false.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch(state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // wrap around at either end when the pager has come to rest
                if(this.owner.viewPager.getCurrentItem() == this.owner.viewPager.getAdapter().getCount() - 1 && !this.owner.isPlaying) {
                    // Resting on the last page jumps to 0, and resting on 0 jumps to the last
                    // page.
                    this.owner.viewPager.setCurrentItem(0);
                } else if(this.owner.viewPager.getCurrentItem() == 0 && !this.owner.isPlaying) {
                    this.owner.viewPager.setCurrentItem(this.owner.viewPager.getAdapter().getCount() - 1);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                this.owner.isPlaying = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                this.owner.isPlaying = true;
            default:
        }

    }

}
