/*
 * Loads one page of stop-gas notices using the page number, search text and city currently held by
 * StopGasNoticeActivity. The refresh flag, fixed at construction, decides whether success is
 * posted as code 2 (pull to refresh) or code 0 (next page); failures post code 1. Callers set
 * activity.pageIndex before starting the load, because buildRequest reads it when it runs.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.StopGasResultInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

class StopGasPagedRequest extends BaseRequestTask {

	final StopGasNoticeActivity activity;
	/**
	 * True for a pull-to-refresh load, false for a next-page load.
	 */
	private final boolean refresh;

	StopGasPagedRequest(StopGasNoticeActivity activity, Context context, boolean cancelable, boolean refresh) {
		super(context, cancelable);
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public WebConnectInfo buildRequest() {
		ParamInfo info = new ParamInfo();
		Map<String, Object> param = new HashMap<String, Object>();
		// pageIndex is sent as text. rowNum 20 matches the page size StopGasScrollListener uses to
		// count pages; for example, 40 rows span 2 pages.
		param.put("pageNum", this.activity.pageIndex + "");
		param.put("rowNum", "20");
		// An empty search field leaves gasStopRange out, so no range filter is sent.
		if (CommonUtils.isNotEmpty(this.activity.searchEdit.getText().toString())) {
			param.put("gasStopRange", this.activity.searchEdit.getText().toString());
		}
		if (JdaApplication.cityInfo != null)
			param.put("orgNo", JdaApplication.cityInfo.getOrgNo());
		info.setDATA(param);
		info.setSERVICE_ID("RCC101");
		return new WebConnectInfo(WebConnectInfo.GETSPECIAL,
				"https://service.gas-company.example/lsRest/restful/restApp", info, null, null);
	}

	public void handleResult(StopGasResultInfo result) {
		if (result != null
				&& "0".equals(result.getCODE())) {
			if (this.refresh) {
				this.activity.handler.obtainMessage(2, result).sendToTarget();
			} else {
				this.activity.handler.obtainMessage(0, result).sendToTarget();
			}
		} else if (result != null) {
			this.activity.handler.obtainMessage(1, result.getDESC()).sendToTarget();
		}
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((StopGasResultInfo) result);
	}

	@Override
	public void onError(String message) {
		this.activity.handler.obtainMessage(1, message).sendToTarget();
	}

	public StopGasResultInfo parseResult(String response) {
		return JsonUtils.fromJson(response,
				new StopGasPagedTypeToken().getType());
	}

	@Override
	public Object parseResponse(String response) {
		return parseResult(response);
	}

}
