/*
 * Shows comparison items as rows, each with its item type and a nested ChildListView that lists
 * the item's details through a CompareSecuDetailAdapter. Row views are inflated once and reused
 * via a CompareSecuItemViewHolder kept as the tag.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckResultCompareSecuItem;
import com.selmenix.android_szhrrq.widget.ChildListView;

import java.util.List;

public class CompareSecuItemAdapter extends BaseListAdapter<CheckResultCompareSecuItem> {

	public CompareSecuItemAdapter(Context context, List<CheckResultCompareSecuItem> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompareSecuItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_check_result_compare_secuitem_item, null);
			holder = new CompareSecuItemViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.item_check_result_compare_secuitem_name_txt);
			holder.detailList = (ChildListView) convertView.findViewById(R.id.item_check_result_compare_secuitem_listv);
			convertView.setTag(holder);
		} else {
			holder = (CompareSecuItemViewHolder) convertView.getTag();
		}
		// A null list, an out-of-range position or a null item skips binding and returns the view
		// as it is.
		if (list != null && position < list.size() && list.get(position) != null) {
			CheckResultCompareSecuItem item = list.get(position);
			holder.nameText.setText(item.getSecuItemType());
			// A null or empty detail list empties the nested list, so a recycled row does not
			// keep the previous item's details.
			if (item.getSecuDetail() != null && !item.getSecuDetail().isEmpty()) {
				// A new detail adapter is built on every bind, since a reused row may now show a
				// different item.
				holder.detailList.setAdapter(new CompareSecuDetailAdapter(context, item.getSecuDetail()));
			} else {
				holder.detailList.setAdapter(null);
			}
		}
		return convertView;
	}
}
