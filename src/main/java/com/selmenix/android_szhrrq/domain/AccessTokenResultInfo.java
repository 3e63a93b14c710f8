package com.selmenix.android_szhrrq.domain;

/**
 * Token response fields are kept as plain strings. createTime and effectMint are not parsed or
 * checked here.
 */
public class AccessTokenResultInfo extends ResultInfo {

	private String createTime;
	private String refreshToken;
	private String effectMint;
	private String tokenStr;
	
	public AccessTokenResultInfo() {}

	/**
	 * @param createTime
	 * @param refreshToken
	 * @param effectMint
	 * @param tokenStr
	 */
	public AccessTokenResultInfo(String createTime, String refreshToken,
			String effectMint, String tokenStr) {
		this.createTime = createTime;
		this.refreshToken = refreshToken;
		this.effectMint = effectMint;
		this.tokenStr = tokenStr;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @return the effectMint
	 */
	public String getEffectMint() {
		return effectMint;
	}

	/**
	 * @return the refreshToken
	 */
	public String getRefreshToken() {
		return refreshToken;
	}

	/**
	 * @return the tokenStr
	 */
	public String getTokenStr() {
		return tokenStr;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param effectMint the effectMint to set
	 */
	public void setEffectMint(String effectMint) {
		this.effectMint = effectMint;
	}

	/**
	 * @param refreshToken the refreshToken to set
	 */
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	/**
	 * @param tokenStr the tokenStr to set
	 */
	public void setTokenStr(String tokenStr) {
		this.tokenStr = tokenStr;
	}

	@Override
	public String toString() {
		// Prints both token values in full. The parent's text follows tokenStr with no separator.
		return "AccessTokenResultInfo [createTime=" + createTime
				+ ", refreshToken=" + refreshToken + ", effectMint="
				+ effectMint + ", tokenStr=" + tokenStr + super.toString()+ "]";
	}

}
