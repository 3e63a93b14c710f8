/*
 * Runs the home fragment's UI updates for numbered messages on the handler's looper. Code 0
 * expands and 1 collapses the shadow panel, 2 shows gas data, 3 resets the view after an error, 5
 * shows the no-arrears state, 6 fills the image list, and 7 shows a toast of the message object.
 * It writes the fragment's handleDown, hasArrears and views directly.
 */
package com.selmenix.android_szhrrq.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.ScrollView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.GasResultInfo;
import com.selmenix.android_szhrrq.domain.ImgResultInfo;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.ToastUtil;

class HomeHandler extends Handler {
	final HomeFragment homeFragment;

	HomeHandler(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:// expand
			homeFragment.handleDown = true;
			homeFragment.handleButton.setBackgroundResource(R.drawable.home_handle_down);
			// Expanding scrolls down by half the panel's measured height, which is 0 before the
			// first layout pass.
			homeFragment.scrollView.scrollTo(0,
					homeFragment.shadowLayout.getMeasuredHeight() / 2);

			homeFragment.shadowLayout.getBackground().setAlpha(255);
			homeFragment.shadowText
					.setTextColor(Color.argb(255, 244, 139, 78));
			homeFragment.shadowLayout.setClickable(true);

			break;

		case 1:// collapse
			homeFragment.handleDown = false;
			homeFragment.handleButton.setBackgroundResource(R.drawable.home_handle_up);
			// Collapsing scrolls back to the top.
			homeFragment.scrollView.fullScroll(ScrollView.FOCUS_UP);
			homeFragment.shadowLayout.getBackground().setAlpha(0);
			homeFragment.shadowText.setTextColor(Color.argb(0, 244, 139, 78));
			homeFragment.shadowLayout.setClickable(false);
			break;

		case 2:
			GasResultInfo result = (GasResultInfo) message.obj;
			homeFragment.showGasData(result);
			break;


		case 3:
			homeFragment.resetView();
			// resetView shows the handle; this call then hides it and sets the account's
			// no-arrears text if there is an account.
			homeFragment.showNoArrearsMessage();
			String errorMessage = (String) message.obj;
			// 提示信息；
			if (JdaApplication.activities != null && JdaApplication.activities
					.get(JdaApplication.activities.size() - 1) == homeFragment.getActivity()) {
				// The dialog appears only when the host activity is the last entry in
				// JdaApplication.activities.
				homeFragment.showDialog("提示", errorMessage, null);
			}

			break;

		case 5:// 无欠费信息
			homeFragment.hasArrears = false;
			homeFragment.resetView();
			// expandPanel only posts message 0, so the expansion runs after this case returns.
			homeFragment.expandPanel();
			homeFragment.showNoArrearsMessage();
			break;

		case 6:
			ImgResultInfo imgResultInfo = (ImgResultInfo) message.obj;
			Logger.logInfo("获取底部图片结果：" + imgResultInfo.toString());
			homeFragment.showImages(imgResultInfo);
			break;
		case 7:
			ToastUtil.showToast(message.obj.toString());
			break;
		default:
			break;
		}

	}
}
