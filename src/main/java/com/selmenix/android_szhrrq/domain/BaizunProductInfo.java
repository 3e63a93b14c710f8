/*
 * Holds one product entry as four Strings: model, size, storage location and description. It is
 * Serializable with a fixed serialVersionUID and a constant SER_KEY name.
 */
package com.selmenix.android_szhrrq.domain;

import java.io.Serializable;

/**
 * @文件名称：BaizunProductInfo
 * @类路径：com.selmenix.android_szhrrq.domain
 * @描述：Baizun产品信息gsonBean里的商品列表
 */
public class BaizunProductInfo implements Serializable {

	/**
	 * Keep this number unchanged so that copies serialized earlier still deserialize after
	 * compatible field changes.
	 */
	private static final long serialVersionUID = 1925533768218206506L;
	public static final String SER_KEY = "BaizunProductInfo";

	private String prodModel; // 商品型号
	private String prodSize; // 商品尺寸
	private String saveLoc; // 库位
	private String prodDesc; // 商品说明

	public BaizunProductInfo() {
		super();
	}

	/**
	 * The fourth parameter is called description but fills prodDesc. Arguments go in the order
	 * model, size, location, description, and all are Strings, so a swap compiles unnoticed.
	 */
	public BaizunProductInfo(String prodModel, String prodSize,
			String saveLoc, String description) {
		super();
		this.prodModel = prodModel;
		this.prodSize = prodSize;
		this.saveLoc = saveLoc;
		this.prodDesc = description;
	}

	public String getProdDesc() {
		return prodDesc;
	}

	public String getProdModel() {
		return prodModel;
	}

	public String getProdSize() {
		return prodSize;
	}

	public String getSaveLoc() {
		return saveLoc;
	}

	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}

	public void setProdModel(String prodModel) {
		this.prodModel = prodModel;
	}

	public void setProdSize(String prodSize) {
		this.prodSize = prodSize;
	}

	public void setSaveLoc(String saveLoc) {
		this.saveLoc = saveLoc;
	}

	@Override
	public String toString() {
		return "BaizunProductInfo [prodModel=" + prodModel + ", prodSize="
				+ prodSize + ", saveLoc=" + saveLoc + ", prodDesc="
				+ prodDesc + "]";
	}
}
