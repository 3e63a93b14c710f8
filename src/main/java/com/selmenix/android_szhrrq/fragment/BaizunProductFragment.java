/*
 * Shows a list of BaizunProductInfo items and opens BaizunProductDetailActivity for the one
 * tapped. The list and productName come from the two-argument constructor on first creation. When
 * the fragment is recreated they come instead from the state Bundle that onSaveInstanceState fills
 * and readArguments reads. BaseFragment.onCreateView calls readArguments before findViews and
 * initContent, so the list is in place when the adapter is built.
 */
package com.selmenix.android_szhrrq.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.activity.BaizunProductDetailActivity;
import com.selmenix.android_szhrrq.adapter.ProductAdapter;
import com.selmenix.android_szhrrq.domain.BaizunProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BaizunProductFragment
 * @Description: 百尊产品介绍fragment，显示产品列表
 * 
 */
@SuppressLint("ValidFragment")
public class BaizunProductFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private List<BaizunProductInfo> products;
	private ProductAdapter adapter;
	private String productName;

	/**
	 * No-argument constructor so the system can recreate the fragment; products and productName
	 * then come back from the saved state in readArguments.
	 */
	public BaizunProductFragment() {

	}

	/**
	 * Used on first creation; readArguments keeps these values when it is passed no saved state
	 * Bundle.
	 */
	public BaizunProductFragment(List<BaizunProductInfo> products,
			String productName) {
		this.products = products;
		this.productName = productName;

	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_baizun_product, null);
	}

	@Override
	public void initContent() {
		adapter = new ProductAdapter(getActivity(), products);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readArguments(Bundle args) {
		if (args != null) {
			// These keys match the ones written in onSaveInstanceState.
			products = (List<BaizunProductInfo>) args.getSerializable("products");
			productName = args.getString("productName");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The list is copied into an ArrayList because putSerializable needs a Serializable object
		// and the List interface is not one.
		outState.putSerializable("products", new ArrayList<BaizunProductInfo>(products));
		outState.putString("productName", productName);
	}

	@Override
	public void findViews(View container) {
		listView = (ListView) container
				.findViewById(R.id.baizun_product_msg_listv);
	}

	@Override
	public void bindListeners() {

	}

	@Override
	public void loadData() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BaizunProductInfo baizunProduct = (BaizunProductInfo) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(),
				BaizunProductDetailActivity.class);
		// The tapped product and productName go to the detail screen under these extra keys.
		intent.putExtra("BaizunProductInfo", baizunProduct);
		intent.putExtra("productName", productName);
		startActivityWithAnim(intent);
	}
}
