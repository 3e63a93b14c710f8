/*
 * Caches a product row's icon and two text labels so ProductAdapter can skip findViewById on
 * recycled rows.
 */
package com.selmenix.android_szhrrq.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 项目名称：android-szhrrq 功能描述：百尊产品展示自定义视图容器
 */
class ProductViewHolder {

	public ImageView iconImage;

	public TextView modelText;

	public TextView sizeText;
}
