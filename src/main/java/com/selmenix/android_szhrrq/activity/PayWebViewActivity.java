/*
 * Shows a payment page in a WebView for the arrears record passed in the launching intent. The
 * amount extra is rewritten to two decimals in initData. query then starts PayWebViewUrlTask, and
 * onPayParamLoaded takes the returned system parameter as the target address and POSTs a form body
 * built by buildPayParams. That body combines account fields from oweInfo, fixed merchant fields,
 * a Base64 order JSON and a signature over the same fields. The three builders must therefore stay
 * in step field for field.
 */
package com.selmenix.android_szhrrq.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import android.util.Base64;
import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.OweInfo;
import com.selmenix.android_szhrrq.domain.SystemParamResultInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.DateUtils;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.SignatureUtil;
import com.selmenix.android_szhrrq.util.ToastUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

@SuppressLint("SetJavaScriptEnabled")
public class PayWebViewActivity extends BaseFinalActivity {

	private WebView webView;
	/**
	 * Arrears record from the intent. Every builder below dereferences it, so it must be non-null
	 * before buildPayParams runs.
	 */
	private OweInfo oweInfo;
	/**
	 * Target address taken from the system parameter result; it is set only in onPayParamLoaded.
	 */
	private String payUrl;
	/**
	 * Amount text from the intent, replaced in initData by its two-decimal form; that replaced
	 * text is what both the form body and the signed string carry.
	 */
	private String payMoney;
	@SuppressLint("HandlerLeak")
	Handler handler = new PayWebViewHandler(this);

	@Override
	public void onBeforeInit(Bundle savedInstanceState) {
		oweInfo = (OweInfo) this.getIntent().getSerializableExtra(
				OweInfo.SER_KEY);
		// Read here so that initData can parse it; a missing or non-numeric extra makes
		// Double.parseDouble throw there.
		payMoney = this.getIntent().getStringExtra("payMoney");
	}

	@Override
	public void setContentView() {
		super.setContainerView(R.layout.activity_pay_webview);
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		webView = (WebView) findViewById(R.id.pay_webview);
	}

	@SuppressLint("NewApi")
	@Override
	public void initData() {
		setTitleBarVisibility(false);
		// NewApi is suppressed on this method because removeJavascriptInterface needs API level
		// 11.
		webView.getSettings().setJavaScriptEnabled(true);
		// 移除部分系统JavaScript接口
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		double amount = Double.parseDouble(payMoney);
		// The form body and the signed string both use this formatted text, so the two stay
		// identical.
		payMoney = CommonUtils.formatTwoDecimals(amount);
	}

	@Override
	public void onAfterInit() {
		query();
	}

	@Override
	public void setListener() {
		// 同步Cookie
		CookieSyncManager.createInstance(getApplicationContext());
		// CookieSyncManager.createInstance above must run before getInstance, which throws
		// IllegalStateException otherwise; cookies are enabled and synced before the WebViewClient
		// is attached.
		CookieManager.getInstance().setAcceptCookie(true);
		CookieSyncManager.getInstance().sync();

		webView.setWebViewClient(new PayWebViewClient(this));
	}

	@Override
	public void query() {
		new PayWebViewUrlTask(this, this).execute();
	}

	@Override
	public void submit() {

	}

	@Override
	public void refreshUI() {

	}

	/**
	 * 构建缴费请求参数
	 * 
	 * @return
	 */
	public String buildPayParams() {
		// Builds a key=value&key=value body in which only orderNo and signData are
		// percent-encoded; the other values are appended as the getters return them. Every field
		// except orderNo and billCreateIp also appears, in the same order, in signOrderData's
		// string, so a change here needs the matching change there.
		StringBuilder sb = new StringBuilder();

		// 生成订单号：当前时间、随机数
		String orderDate = DateUtils.getCurrentTime("yyyyMMddHHmmss");
		// Always 10 digits: 1000000000 plus 0..19999999 gives 1000000000..1019999999, e.g. nextInt
		// returning 345 yields "1000000345". Together with orderDate it forms the tail of logonId
		// and the JSON sub-order number, so both carry the same suffix.
		String randomStr = (1000000000L + new SecureRandom().nextInt(20000000)) + "";
		// A second clock read that is posted as the orderDate field and is also passed to the
		// signer, so the posted date and the signed date are the same string.
		String orderNo = DateUtils.getCurrentTime("yyyyMMddHHmmss");
		sb.append("orgNo=").append(oweInfo.getOrgNo()); // 单位编号
		sb.append("&consNo=").append(oweInfo.getConsNo()); // 户号
		sb.append("&logonId=").append(oweInfo.getOrgNo())
				.append(oweInfo.getConsNo()).append(orderDate)
				.append(randomStr); // 登录名
		sb.append("&traderType=").append("0"); // 商户/个人标识
		sb.append("&charge=").append("02"); // 费用类型
		sb.append("&channel=").append("1"); // 渠道代码
		sb.append("&currency=").append("CNY"); // 交易币种
		sb.append("&orderId=").append(oweInfo.getAcctNo()); // 帐户编号
		sb.append("&allAmount=").append(payMoney); // 订单金额
		// Base64 text can contain +, / and =, so it is percent-encoded with Uri.encode before it
		// is joined into the body.
		sb.append("&orderNo=").append(Uri.encode(encodeOrderJson(orderDate, randomStr))); // 订单数据（编码后的json）
		sb.append("&orderDate=").append(orderNo); // 订单日期 yyyyMMddHHmmss
		sb.append("&goodsRess=").append("示例能源"); // 商品描述
		sb.append("&backUrl=").append("success"); // 支付成功返回地址
		sb.append("&billCreateIp=").append("172.20.80.124"); // 终端IP
		sb.append("&remark1=").append("示例能源缴费"); // 交易备注
		// The signer gets the same orderDate, randomStr and orderNo, so its logonId and date match
		// the posted ones. It returns an already URL-encoded value, or an empty string if signing
		// fails.
		sb.append("&signData=").append(signOrderData(orderDate, randomStr, orderNo)); // 签名数据

		return sb.toString();
	}

	/**
	 * 对订单数据进行json序列化与编码
	 * 
	 * @return
	 */
	public String encodeOrderJson(String orderDate, String randomStr) {
		// Serialises a one-element list of sub-orders with Gson, then Base64-encodes its UTF-8
		// bytes without line breaks; the sub-order number orderDate+randomStr equals the tail of
		// logonId.
		List<Map<String, Object>> orderDatas = new ArrayList<Map<String, Object>>();
		Map<String, Object> orderData = new HashMap<String, Object>();
		orderData.put("submerCode", "001"); // 商户编号
		orderData.put("submerName", "示例能源"); // 商户信息描述
		orderData.put("orderNo", orderDate + randomStr); // 子订单编号
		// The sub-order amount is sent empty; the total travels only in allAmount.
		orderData.put("amount", ""); // 子订单金额
		orderData.put("remark", buildRemark()); // 备注
		orderData.put("goodsRess", "示例能源"); // 商品描述
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("goodsName", "燃气费用"); // 商品名
		item.put("goodsType", "燃气费用"); // 商品类型
		items.add(item);
		orderData.put("items", items); // 商品信息
		orderDatas.add(orderData);

		String json = JdaApplication.gson.toJson(orderDatas);
		String base64Json = "";
		try {
			// If the encoding throws, the empty string set above is returned.
			base64Json = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e1) {

		}
		return base64Json;
	}

	/**
	 * 构建备注信息
	 * 
	 * @return
	 */
	public String buildRemark() {
		// Produces unquoted key:value pairs in braces, each followed by a comma, e.g.
		// {orgNo:01,brachCode:B,consNo:C,acctNo:D,checkId:E,}. Gson stores it as a plain string
		// value, not as nested JSON; a null getter appends "null".
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("orgNo:").append(oweInfo.getOrgNo()).append(","); // 单位编号
		sb.append("brachCode:").append(oweInfo.getBrachCode()).append(","); // 分支编号
		sb.append("consNo:").append(oweInfo.getConsNo()).append(","); // 户号
		sb.append("acctNo:").append(oweInfo.getAcctNo()).append(","); // 帐户编号
		sb.append("checkId:").append(oweInfo.getCheckId()).append(","); // 校验码
		sb.append("}");

		return sb.toString();
	}

	/**
	 * 对订单数据签名
	 * 
	 * @return
	 */
	public String signOrderData(String orderDate, String randomStr,
			String orderNo) {
		// Joins the thirteen signed fields with '#' in the listed order. The values must equal the
		// posted ones character for character, including the two-decimal payMoney.
		StringBuilder sb = new StringBuilder();
		// 按照orgNo#consNo#logonId#traderType#charge#channel#currency#orderId#allAmount#orderDate#goodsRess#backUrl#remark1组合
		sb.append(oweInfo.getOrgNo()); // 单位编号
		sb.append("#").append(oweInfo.getConsNo()); // 户号
		sb.append("#").append(oweInfo.getOrgNo()).append(oweInfo.getConsNo())
				.append(orderDate).append(randomStr); // 登录名
		sb.append("#").append("0"); // 商户/个人标识
		sb.append("#").append("02"); // 费用类型
		sb.append("#").append("1"); // 渠道代码
		sb.append("#").append("CNY"); // 交易币种
		sb.append("#").append(oweInfo.getAcctNo());// 帐户编号
		sb.append("#").append(payMoney); // 订单金额
		sb.append("#").append(orderNo); // 订单日期
		sb.append("#").append("示例能源"); // 商品描述
		sb.append("#").append("success"); // 支付成功返回地址
		sb.append("#").append("示例能源缴费"); // 交易备注

		String signed = "";
		// 对订单数据签名
		try {
			// Signs with a key store opened from the app assets. Every exception is only logged,
			// so the method returns an empty string if signing failed, or the unencoded signature
			// if only the URL encoding failed.
			signed = SignatureUtil.sign(sb.toString(), "YOUR_KEYSTORE_PASSWORD",
					this.getAssets().open("cis.p12"));

			// URL-encoded because buildPayParams appends this value to the form body without
			// escaping it.
			signed = URLEncoder.encode(signed, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.logException(e);
		}  catch (IOException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}

		return signed;
	}

	public void onPayParamLoaded(SystemParamResultInfo result) {
		// Without a non-empty parameter value the user gets a toast and no page is loaded.
		if (result.getDATA() == null
				|| !CommonUtils.isNotEmpty(result.getDATA().getParamValue())) {
			ToastUtil.showToast("暂时无法实现缴费功能！");
			return;
		}

		payUrl = result.getDATA().getParamValue();
		String params = buildPayParams();
		// postUrl sends the parameters as the POST body, converted to UTF-8 bytes.
		webView.postUrl(payUrl, EncodingUtils.getBytes(params, "UTF-8"));
	}
}
