package com.selmenix.android_szhrrq.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class MenuScrollHandler extends Handler {
	
	final MenuHorizontalScrollView scrollView;
	
	MenuScrollHandler(MenuHorizontalScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message what 0 sets cursorView's width to the Integer in obj. Any other message code is
		// ignored.
		switch (msg.what) {
		case 0:
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.cursorView.getLayoutParams();
			params.width = (Integer) msg.obj;
			scrollView.cursorView.setLayoutParams(params);
			break;
		}
	}
}
