/*
 * Shows product entries as rows with an icon, model and size, reusing recycled rows through a
 * ProductViewHolder kept as the view tag. getCount and getItem read straight from the list given
 * to the constructor. getView fills the two text labels. When a stored file location exists, it
 * also builds a URL from that location and hands it to ImageDownloader along with the app's image
 * directory.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.StoragePaths;
import com.selmenix.android_szhrrq.domain.BaizunProductInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;
import com.selmenix.android_szhrrq.util.ImageDownloader;

import java.util.List;

/**
 * 项目名称：android-szhrrq 功能描述：百尊产品展示自定义适配器
 */
public class ProductAdapter extends BaseAdapter {

	/**
	 * Kept as given and must be non-null, since getCount calls size() on it.
	 */
	private List<BaizunProductInfo> products;

	private Context context;

	/*
	 * 功能描述： 构造方法
	 */
	public ProductAdapter(Context context, List<BaizunProductInfo> products) {
		this.products = products;
		this.context = context;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.listview_baizun_product_info_item, null);
			holder = new ProductViewHolder();
			holder.iconImage = (ImageView) convertView
			        .findViewById(R.id.baizun_product_item_icon_imgv);
			holder.modelText = (TextView) convertView
			        .findViewById(R.id.baizun_product_item_model_txt);
			holder.sizeText = (TextView) convertView
			        .findViewById(R.id.baizun_product_item_size_txt);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// Both labels get a fixed prefix, so model X1 shows as 型号：X1.
		holder.modelText.setText("型号：" + products.get(position).getProdModel());
		holder.sizeText.setText("尺寸：" + products.get(position).getProdSize());

		// When the location is empty, the icon is not touched, so a recycled row can still show
		// the image of its previous product.
		if (CommonUtils.isNotEmpty(products.get(position).getSaveLoc())) {
			String urlPrefix = "https://service.gasco.example/ec_obh_site/fileManager/read.html?f=";
			// The stored location is appended to a fixed read endpoint as the value of its f query
			// parameter.
			String urlStr = urlPrefix + products.get(position).getSaveLoc();
			ImageDownloader.displayImage(holder.iconImage, urlStr, StoragePaths.imageDir,
			        null);

		}

		return convertView;
	}

}
