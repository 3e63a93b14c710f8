/*
 * Runs one BaseRequestTask on its own thread and sends every outcome to that task's callbacks. It
 * checks connectivity, asks the task for a WebConnectInfo, and sends it with the HttpUtil call
 * that matches the request method. It then passes the reply to parseResponse and the parsed object
 * to onSuccess. Empty replies, failure text, parse failures and exceptions each become onError
 * with a user message.
 */
package com.selmenix.android_szhrrq.net;

import com.selmenix.android_szhrrq.domain.WebConnectInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.HttpUtil;
import com.selmenix.android_szhrrq.util.Logger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.protocol.HTTP;

/**
 * 执行请求任务的线程
 */
final class RequestThread extends Thread {
	final BaseRequestTask task;

	RequestThread(BaseRequestTask t) {
		this.task = t;
	}

	@Override
	public void run() {
		// The thread was built without a Runnable, so this call does nothing.
		super.run();
		// 检查网络状态，如果网络没有连接
		if (!CommonUtils.isNetworkConnected(task.context)) {
			task.onError("网络异常");
		} else {
			// 构造连接信息
			WebConnectInfo connectInfo = task.buildRequest();
			if (connectInfo != null) {
				String response;
				try {
					// Stays null if the method matches none of the four branches, which ends in
					// the no-data error.
					response = null;
					// 请求方法
					if (WebConnectInfo.GETSPECIAL.equals(connectInfo.getRequestMethod())) {
						// Each method sends a different WebConnectInfo field: the ParamInfo here,
						// getParame for GET, and the body entity for POST and PUT.
						response = HttpUtil.postData(connectInfo.getuRL(), connectInfo.getParamInfo(), HTTP.UTF_8,
								connectInfo.isHttpRequest());
					} else if (WebConnectInfo.GET.equals(connectInfo.getRequestMethod())) {
						response = HttpUtil.getJson(connectInfo.getuRL(), connectInfo.getParame(), HTTP.UTF_8,
								connectInfo.isHttpRequest());
					} else if (WebConnectInfo.POST.equals(connectInfo.getRequestMethod())) {
						response = HttpUtil.postJson(connectInfo.getuRL(), connectInfo.getBodyEntity(), HTTP.UTF_8,
								connectInfo.isHttpRequest());
					} else if (WebConnectInfo.PUT.equals(connectInfo.getRequestMethod())) {
						response = HttpUtil.putJson(connectInfo.getuRL(), connectInfo.getBodyEntity(), HTTP.UTF_8,
								connectInfo.isHttpRequest());
					}

					// 处理返回结果
					if (response != null && !"null".equals(response) && !response.equals("anyType{}")) {
						// Replies that are null, the text "null" or "anyType{}" skip this block
						// and become the no-data error.
						if (response.indexOf("请求失败，") != -1) {
							// Drops the first five characters, the length of the failure marker,
							// so a reply that starts with it passes on only the reason.
							task.onError(response.substring(5));
						} else {
							Object any = null;

							try {
								// A parse exception leaves any null, so the task gets the service
								// error but not onSuccess as well.
								any = task.parseResponse(response);
							} catch (Exception e) {
								Logger.logException(e);
								task.onError("亲，服务出错了，请稍后继续！");
							}

							if (any != null) {
								task.onSuccess(any);
							}
						}

					} else {
						task.onError("当前没有数据!");
					}

				} catch (KeyManagementException e) {
					Logger.logException(e);
					task.onError("初始化密钥管理器异常，请联系开发人员！");
				} catch (UnrecoverableKeyException e) {
					Logger.logException(e);
					task.onError("密钥无法从密钥库获得异常，请联系开发人员！");
				} catch (ClientProtocolException e) {
					Logger.logException(e);
					task.onError("协议异常，请联系开发人员！");
				} catch (KeyStoreException e) {
					Logger.logException(e);
					task.onError("密钥库异常，请联系开发人员！");
				} catch (NoSuchAlgorithmException e) {
					Logger.logException(e);
					task.onError("SSL生成算法异常，请联系开发人员！");
				} catch (CertificateException e) {
					Logger.logException(e);
					task.onError("证书异常，请联系开发人员！");
				} catch (ConnectTimeoutException e) {
					Logger.logException(e);
					task.onError("服务超时，请稍候！");
				} catch (SocketTimeoutException e) {
					Logger.logException(e);
					task.onError("服务超时，请稍候！");
				} catch (IOException e) {
					// The timeout and protocol catches come first because those exceptions
					// subclass IOException. Placed after it, they would be unreachable and fail to
					// compile.
					Logger.logException(e);
					task.onError("服务异常，请稍候！");
				} catch (Exception e) {
					Logger.logException(e);
					task.onError("服务异常，请稍候！");
				}
			}
		}

		// 如果需要显示loading，则给handler发送消息
		if (task.showLoading) {
			// Sent on every path, after any result or error message, including offline and
			// null-request cases.
			task.handler.sendEmptyMessage(0);
		}
	}
}
