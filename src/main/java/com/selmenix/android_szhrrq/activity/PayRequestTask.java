/*
 * Queries the amount owed on the current account by POSTing a hand-built form body to
 * activity.payParamValue. The body is signed with a key read from the cis.p12 asset together with
 * activity.payCode, so both values must be set on the activity before buildRequest runs. Any
 * parsed OweInfo is posted to the handler as what 0, and a null result is posted as what 1.
 */
package com.selmenix.android_szhrrq.activity;

import android.content.Context;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.OweInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.net.BaseRequestTask;
import com.selmenix.android_szhrrq.util.JsonUtils;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.SignatureUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class PayRequestTask extends BaseRequestTask {
	final PayActivity activity;

	PayRequestTask(PayActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public WebConnectInfo buildRequest() {
		String consNoTas = "";

		StringBuilder requestData = new StringBuilder();
		// For account 123, the body becomes
		// requestData={head:{},body:{queryValue:%22123%22}}&toPayChannel=05&signData= followed by
		// the encoded signature. Only the quotes and the signature are URL-encoded; the braces are
		// left as written.
		requestData.append("requestData={").append("head:{},body:{queryValue:");
		try {
			requestData.append(URLEncoder.encode("\"", "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			Logger.logException(e);
		}

		// Without acctInfo, no number is placed between the quotes and consNoTas keeps its initial
		// value.
		if (JdaApplication.acctInfo != null) {
			// The signed text is the account number plus "#05", for example 123#05, alongside the
			// toPayChannel=05 sent in the body.
			consNoTas = JdaApplication.acctInfo.getConsNo() + "#05";
			requestData.append(JdaApplication.acctInfo.getConsNo());
		}
		try {
			requestData.append(URLEncoder.encode("\"", "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			Logger.logException(e);
		}
		requestData.append("}}").append("&toPayChannel=05&signData=");

		// If the asset cannot be opened or signing throws, the exception is only logged and the
		// body ends with an empty signData.
		try {
			InputStream is = activity.getAssets().open("cis.p12");
			String signData = SignatureUtil.sign(consNoTas, activity.payCode,
					is);
			requestData.append(URLEncoder.encode(signData, "UTF-8"));
		} catch (IOException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}

		WebConnectInfo connInfo = new WebConnectInfo(WebConnectInfo.POST,
				activity.payParamValue, null, requestData.toString());

		return connInfo;
	}

	@Override
	public Object parseResponse(String result) {
		return parseResult(result);
	}

	@Override
	public void onSuccess(Object result) {
		handleResult((OweInfo) result);
	}

	@Override
	public void onError(String error) {
		activity.handler.obtainMessage(1, error).sendToTarget();
	}

	public void handleResult(OweInfo oweInfo) {
		// A null OweInfo is reported with a fixed error text instead of being dropped.
		if (oweInfo != null) {
			activity.handler.obtainMessage(0, oweInfo).sendToTarget();
		} else {
			activity.handler.obtainMessage(1,
					"出错了，亲").sendToTarget();
		}
	}

	public OweInfo parseResult(String result) {
		return JsonUtils.fromJson(result, new PayOweResultType().getType());
	}
}
