/*
 * Binds one image record to a view: each tap forwards that fixed ImgInfo to the home fragment's
 * onImageClick.
 */
package com.selmenix.android_szhrrq.fragment;

import android.view.View;

import com.selmenix.android_szhrrq.domain.ImgInfo;

class ImageClickListener implements View.OnClickListener {
	
	final HomeFragment fragment;
        private final ImgInfo info;
 
        ImageClickListener(HomeFragment fragment, ImgInfo info) {
		this.fragment = fragment;
                this.info = info;
        }
 
        @Override
        public void onClick(View v) {
        	fragment.onImageClick(info);
        }
 
    }
