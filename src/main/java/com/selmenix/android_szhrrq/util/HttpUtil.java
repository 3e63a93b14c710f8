/*
 * Sends the app's HTTP requests through Apache HttpClient and turns each response into one string:
 * either the body or a user-facing message that starts with the request-failed prefix. getJson,
 * postJson and putJson build the request and pass the status and body to parseErrorResponse. A 401
 * makes that return the refreshToken marker, and retryWithRefresh then refreshes the shared
 * JdaApplication token and repeats the same call. Clients are built lazily and cached in static
 * fields, so every caller shares their connection pools. postData is a separate form path with its
 * own client and no refresh.
 */
package com.selmenix.android_szhrrq.util;

import android.util.Log;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.AccessTokenResultInfo;
import com.selmenix.android_szhrrq.domain.ErrorInfo;
import com.selmenix.android_szhrrq.domain.ErrorResultInfo;
import com.selmenix.android_szhrrq.domain.ParamInfo;
import com.selmenix.android_szhrrq.domain.WebConnectInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	/**
	 * Each cached client is created on first use and kept for the life of the process; the params
	 * passed on that first call stay bound to it.
	 */
	private static HttpClient defaultClient = null; // 不添加证书
	private static HttpClient sslClient = null; // 添加证书方式
	private static HttpClient postClient = null; // post方式连接

	/**
	 * 解析错误响应
	 */
	public static String parseErrorResponse(int statusCode, String jsonStr) {
		// 2xx and 3xx fall through and return the body unchanged. 401 returns the refreshToken
		// marker that callers test for. Other 4xx and 5xx codes return the request-failed prefix
		// plus the parsed error text, and any code below 200 or from 600 up returns the status
		// with the raw body. Every non-body result starts with the request-failed prefix, which is
		// how retryWithRefresh spots failure.
		if (statusCode >= 200 && statusCode < 300) {
		} else if (statusCode >= 300 && statusCode < 400) {
		} else if (statusCode >= 400 && statusCode < 500) {
			if (statusCode == 401) {
				return "refreshToken";
			} else {
				try {
					ErrorResultInfo errorResultInfo = JsonUtils.fromJson(jsonStr, new ClientErrorType().getType());
					if (statusCode == 422) {
						// A 422 body carries a list of errors and only the first message is shown;
						// an empty list or an unparsable body lands in the catch and returns the
						// fixed service-error text.
						ErrorInfo errorInfo = errorResultInfo.getErrors().get(0);
						return "请求失败，"+errorInfo.getMessage();
					} else {
						return "请求失败，" + errorResultInfo.getDESC();
					}
				} catch (Exception e) {
					Logger.logException(e);
					return "请求失败，亲，服务出错了，请稍后继续！";
				}
			}

		} else if (statusCode >= 500 && statusCode < 600) {
			try {
				ErrorResultInfo errorResultInfo = JsonUtils.fromJson(jsonStr, new ServerErrorType().getType());
				return "请求失败，" + errorResultInfo.getDESC();
			} catch (Exception e) {
				Logger.logException(e);
				return "请求失败，请稍后尝试....";
			}
		} else {
			String message = "请求失败，服务器返回相应码：" + statusCode + "  " + jsonStr;
			Logger.logInfo("服务器返回结果:" + message);
			return message;
		}

		return jsonStr;
	}

	/**
	 * Posts paramInfo as a form body made of data= followed by its Gson JSON, with no URL-encoding
	 * here. Only status 200 returns the body; any other status reads the body and returns a fixed
	 * failure message. No token header is sent and no refresh is tried.
	 */
	public static String postData(String url, ParamInfo paramInfo, String encoding, boolean defaultType) throws Exception {

		HttpResponse response = null;
		HttpPost httpPost = new HttpPost(url);
		// contentType
		httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
		// 设置连接的超时时间
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 30 * 1000);

		String paramStr = "data=" + JdaApplication.gson.toJson(paramInfo);
		Logger.logInfo("入参:" + paramStr);
		// 采用urlencoded传值.
		StringEntity entity = new StringEntity(paramStr, encoding);
		httpPost.setEntity(entity);
		httpPost.setParams(httpParams);
		// postClient is built once from the params of the first postData call and reused by every
		// later one; it is separate from the clients getClient returns.
		if (postClient == null) {
			SchemeRegistry schemeRegistry = new SchemeRegistry();

			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
			postClient = new DefaultHttpClient(cm, httpParams);
		}
		response = postClient.execute(httpPost);
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			String messageInfo = "请求失败，请稍后在请求！";
			Logger.logInfo("出参:请求失败, 服务器返回相应码：" + response.getStatusLine().getStatusCode());
			Logger.logInfo("出参:" + EntityUtils.toString(response.getEntity(), "UTF-8"));
			return messageInfo;
		} else {

			String responseStr = EntityUtils.toString(response.getEntity(), "UTF-8");
			Logger.logInfo("出参:" + responseStr);
			return responseStr;
		}
	}

	/**
	 * 使用JSON连接外部请求
	 * 
	 * @param url
	 *            连接地址
	 * @param json
	 *            请求参数，JSON串
	 * @param encoding
	 *            编码
	 * @param useDefault
	 *            true 不添加证书方式连接；false 添加证书方式连接
	 */
	public static String postJson(String url, String json, String encoding, boolean useDefault) throws Exception {

		HttpResponse response = null;
		// 设置连接的超时时间
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 30 * 1000);
		HttpClient client = getClient(httpParams, useDefault);

		// Unlike getJson and putJson, this sends no X-Access-Token header, and it labels the JSON
		// body as form-encoded. A 401 still goes through retryWithRefresh, which calls postJson
		// again with the same arguments.
		HttpPost httpPost = new HttpPost(url);
		// contentType
		httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");

		// 采用urlencoded传值.
		Logger.logInfo("入参:" + json);
		StringEntity entity = new StringEntity(json, encoding);
		httpPost.setEntity(entity);
		httpPost.setParams(httpParams);

		response = client.execute(httpPost);

		// 状态码
		int statusCode = response.getStatusLine().getStatusCode();
		// The body is always decoded as UTF-8, whatever encoding the request used, and it is read
		// before status mapping because the error parser needs it.
		String responseStr = EntityUtils.toString(response.getEntity(), "UTF-8");
		Logger.logInfo("出参: statusCode：" + statusCode + " 数据：" + responseStr);
		String resultInfo = parseErrorResponse(statusCode, responseStr);

		if ("refreshToken".equals(resultInfo)) {
			resultInfo = retryWithRefresh(WebConnectInfo.POST, url, null, json, encoding, useDefault);
		}

		return resultInfo;
	}

	/**
	 * 当发生token过期是，刷新token，重新请求
	 */
	public static String retryWithRefresh(String method, String url, Map<String, Object> params, String jsonStr, String encoding, boolean useDefault) {
		// A refresh request and one repeat are made here, but the repeat goes through the normal
		// method, so a further 401 there enters this method again.
		try {
			Logger.logInfo("开始刷新token....");

			Map<String, Object> dataMap = new HashMap<String, Object>();
			// 开始刷新token
			if (JdaApplication.accessTokenInfo != null) {
				dataMap.put("refreshToken", JdaApplication.accessTokenInfo.getRefreshToken());
			}
			String resultStr = HttpUtil.postJson("url", JdaApplication.gson.toJson(dataMap), encoding, useDefault);
			Logger.logInfo("刷新结果...." + resultStr);

			// A null result, or one containing the request-failed prefix that every error message
			// carries, counts as a failed refresh.
			if (resultStr == null || resultStr.indexOf("请求失败，") > -1) {
				Logger.logInfo("刷新token失败....");
				return "请求失败，请稍后尝试....";
			}

			// 获取accessToken结果
			JdaApplication.accessTokenInfo = JsonUtils.fromJson(resultStr, new AccessTokenType().getType());

			// 保存刷新后的token
			if (JdaApplication.userStore != null) {
				// The new token has already replaced the shared JdaApplication.accessTokenInfo,
				// and it is also persisted when a user store exists.
				JdaApplication.userStore.saveAccessToken(JdaApplication.accessTokenInfo);
			}

			Logger.logInfo("重新请求连接....");
			// 请求成功，开始重新连接服务器
			String connectResultStr = null;
			// Because the shared token was replaced above, a repeated getJson or putJson sends the
			// new X-Access-Token. A method other than GET, POST or PUT leaves the result null.
			if (WebConnectInfo.GET.equals(method)) {
				connectResultStr = HttpUtil.getJson(url, params, encoding, useDefault);
			} else if (WebConnectInfo.POST.equals(method)) {
				connectResultStr = HttpUtil.postJson(url, jsonStr, encoding, useDefault);
			} else if (WebConnectInfo.PUT.equals(method)) {
				connectResultStr = HttpUtil.putJson(url, jsonStr, encoding, useDefault);
			}
			Logger.logInfo("重新请求连接， 连接结果...." + connectResultStr);
			return connectResultStr;
		} catch (Exception e) {
			// Any exception in the refresh, the parse or the repeat ends as the fixed failure
			// message instead of propagating to the caller.
			Logger.logException(e);
			return "请求失败，请稍后尝试....";
		}
	}

	/**
	 * 使用Get连接外部请求
	 * 
	 * @param url
	 *            连接地址
	 * @param params
	 *            请求参数
	 * @param encoding
	 *            编码
	 * @param useDefault
	 *            true 不添加证书方式连接；false 添加证书方式连接
	 */
	public static String getJson(String url, Map<String, Object> params, String encoding, boolean useDefault) throws Exception {
		HttpResponse response = null;
		StringBuilder uriStr = new StringBuilder();
		// The URL always gets a ?, even with no params. Each non-empty value is URL-encoded with
		// the given encoding and followed by &, and the last & is removed. A null or empty value
		// is sent as the text null, so {a=1, b=""} gives url?a=1&b=null, in map iteration order.
		uriStr.append(url).append("?");
		if (params != null && !params.isEmpty()) {
			Log.e("jda", "请求参数:" + params.toString());
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (!"".equals(entry.getValue()) && entry.getValue() != null) {
					uriStr.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), encoding) + "&");
				} else {
					uriStr.append(entry.getKey() + "=" + null + "&");
				}
			}
			uriStr.deleteCharAt(uriStr.length() - 1);
		}
		Log.e("jda", "URL编码请求参数:" + uriStr.toString());
		// 设置连接的超时时间
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 30 * 1000);
		// The GET gets no setParams call, so it runs with the params the cached client was built
		// with rather than this call's.
		HttpClient client = getClient(httpParams, useDefault);

		HttpGet httpGet = new HttpGet(uriStr.toString());// 设置请求URL
		httpGet.addHeader("Content-Type", "application/json;charset=" + encoding);
		httpGet.addHeader("Accept", "application/json");
		// The token is read from shared application state at send time; with none, the request
		// goes out without the header.
		if (JdaApplication.accessTokenInfo != null) {
			httpGet.addHeader("X-Access-Token", JdaApplication.accessTokenInfo.getTokenStr());
		}
		response = client.execute(httpGet);
		// 状态码
		int statusCode = response.getStatusLine().getStatusCode();
		String jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
		Logger.logInfo("服务器返回结果: statusCode：" + statusCode + " 数据：" + jsonStr);
		String resultInfo = parseErrorResponse(statusCode, jsonStr);

		if ("refreshToken".equals(resultInfo)) {
			resultInfo = retryWithRefresh(WebConnectInfo.GET, url, params, null, encoding, useDefault);
		}
		return resultInfo;
	}

	/**
	 * Synchronized so that concurrent first calls build only one client; the params from the first
	 * call become the client's defaults.
	 */
	public static synchronized HttpClient getDefaultClient(HttpParams params) {
		if (defaultClient == null) {
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			defaultClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		}
		return defaultClient;
	}

	public static HttpClient getClient(HttpParams params, boolean isDefault) throws Exception {
		HttpClient httpClient = null;
		if (isDefault) {
			// true picks getDefaultClient and false picks getSslClient; each client is created
			// once and then shared.
			httpClient = getDefaultClient(params);
		} else {
			httpClient = getSslClient(params);
		}
		return httpClient;

	}

	/**
	 * 使用JSON连接外部请求
	 * 
	 * @param url
	 *            连接地址
	 * @param json
	 *            请求参数，JSON串
	 * @param encoding
	 *            编码
	 * @param useDefault
	 *            true 不添加证书方式连接；false 添加证书方式连接
	 */
	public static String putJson(String url, String json, String encoding, boolean useDefault) throws Exception {

		HttpResponse response = null;
		// 设置连接的超时时间
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 30 * 1000);
		HttpClient client = getClient(httpParams, useDefault);

		// Follows the same flow as getJson, but with a JSON body and the request's own params set
		// through setParams.
		HttpPut httpPut = new HttpPut(url);
		// contentType
		httpPut.addHeader("Content-Type", "application/json;charset=" + encoding);
		httpPut.addHeader("Accept", "application/json");

		if (JdaApplication.accessTokenInfo != null) {
			httpPut.addHeader("X-Access-Token", JdaApplication.accessTokenInfo.getTokenStr());
			Logger.logInfo("token:" + JdaApplication.accessTokenInfo.getTokenStr());
		}

		Logger.logInfo("参数:" + json);
		StringEntity entity = new StringEntity(json, encoding);
		httpPut.setEntity(entity);
		httpPut.setParams(httpParams);

		response = client.execute(httpPut);

		// 状态码
		int statusCode = response.getStatusLine().getStatusCode();
		String jsonStr = EntityUtils.toString(response.getEntity(), "UTF-8");
		Logger.logInfo("服务器返回结果: statusCode：" + statusCode + " 数据：" + jsonStr);
		String resultInfo = parseErrorResponse(statusCode, jsonStr);
		if ("refreshToken".equals(resultInfo)) {
			resultInfo = retryWithRefresh(WebConnectInfo.PUT, url, null, json, encoding, useDefault);
		}
		return resultInfo;
	}

	/***
	 * 添加证书方式连接
	 */
	public static synchronized HttpClient getSslClient(HttpParams params) throws Exception {
		if (sslClient == null) {
			try {
				SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

				// HTTP/1.1 and UTF-8 are written into the caller's params object, which then
				// becomes this client's defaults.
				HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(params, "UTF-8");

				SchemeRegistry registry = new SchemeRegistry();
				registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
				registry.register(new Scheme("https", sf, 443));

				ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

				sslClient = new DefaultHttpClient(ccm, params);
			} catch (Exception e) {
				throw e;
			}
		}
		return sslClient;
	}

}
