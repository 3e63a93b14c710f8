/*
 * Signs a string with the private key in a PKCS12 keystore read from a stream, and returns the
 * SHA1withRSA signature as single-line Base64.
 */
package com.selmenix.android_szhrrq.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Enumeration;

public class SignatureUtil {
	private static String SIGN_ALGORITHM ="SHA1withRSA";
	private static String CERT_PATH="WEB-INF/configuration/merKey.cer";
	public static String sign(String src,String certPwd,InputStream keyIn) throws Exception {
		String result = null;
		InputStream certStream=keyIn;
		try {
			// A null stream returns null without signing.
			if (null == certStream) {
				return null;
			}
			// 密钥库
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(certStream,certPwd.toCharArray());
			Enumeration<String> tmp = ks.aliases();
			// After the loop, result holds the last alias the keystore lists, and that alias's key
			// is the one used.
			while (tmp.hasMoreElements()) {
				result = tmp.nextElement();
				if (ks.isKeyEntry(result)) {
				}
			}
			PrivateKey priKey = (PrivateKey) ks.getKey(result, certPwd.toCharArray());
			Signature sign = Signature.getInstance(SIGN_ALGORITHM);
			sign.initSign(priKey);
			sign.update(src.getBytes("UTF-8"));
			byte[] signature = sign.sign();
			// 去掉编码结果中的回车换行符
			result = android.util.Base64.encodeToString(signature, android.util.Base64.NO_WRAP).replaceAll("\r\n","");
		} catch(Exception e) {
			Logger.logException(e);
			// Any failure, such as a wrong password or a missing key, is rethrown as a plain
			// Exception with the message signature.sign.error.
			throw new Exception("signature.sign.error");
		} finally {
			// The stream is always closed here, so callers cannot reuse keyIn after this call.
			if (null != certStream) {
				try {
					certStream.close();
				} catch(Exception e) {
					
				}
			}
		}
		return result;
	}
}
