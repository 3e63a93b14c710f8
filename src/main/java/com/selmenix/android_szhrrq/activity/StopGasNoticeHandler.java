/*
 * Applies stop-gas request outcomes to StopGasNoticeActivity on the handler's thread. Code 0 (next
 * page) and code 2 (pull to refresh) both go to handleResult, with false or true. Code 3 comes
 * from a search and goes to updateList, and code 1 carries an error text from any of the requests.
 */
package com.selmenix.android_szhrrq.activity;

import android.os.Handler;
import android.os.Message;

import com.selmenix.android_szhrrq.domain.StopGasResultInfo;

class StopGasNoticeHandler extends Handler {

	final StopGasNoticeActivity activity;

	StopGasNoticeHandler(StopGasNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			StopGasResultInfo stopGasResultInfo = (StopGasResultInfo) msg.obj;
			activity.handleResult(stopGasResultInfo, false);
			break;
		case 1:
			// A failed next page (its footer shown) keeps the rows and steps the page back; a pull
			// to refresh starts paging again.
			if (activity.stopGasListView.removeFooterView(activity.footerView)) {
				activity.pageIndex--;
			} else {
				activity.stopGasList.clear();
				activity.stopGasAdapter.notifyDataSetChanged();
			}
			String errResponse = (String) msg.obj;
			activity.showAlerDialog("提示", errResponse, null);
			break;
		case 2:
			StopGasResultInfo refreshResult = (StopGasResultInfo) msg.obj;
			activity.handleResult(refreshResult, true);
			break;
		case 3:
			StopGasResultInfo queryResult = (StopGasResultInfo) msg.obj;
			activity.updateList(queryResult);
			break;
		default:
			break;
		}

	}

}
