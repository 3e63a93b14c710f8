/*
 * Shows the rows of a check-result comparison, each with a security item name and up to three
 * result columns drawn as checked or unchecked icons. Views are inflated once and reused through a
 * CompareSecuDetailViewHolder. Each bind first hides every column and then reveals one per
 * available result, so a recycled row does not keep columns from its earlier item.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckResultCompareComResult;
import com.selmenix.android_szhrrq.domain.CheckResultCompareSecuDetail;

import java.util.List;

public class CompareSecuDetailAdapter extends BaseListAdapter<CheckResultCompareSecuDetail> {

	public CompareSecuDetailAdapter(Context context, List<CheckResultCompareSecuDetail> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompareSecuDetailViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_check_result_compare_secudetail_item, null);
			holder = new CompareSecuDetailViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.item_check_result_compare_secudetail_name_txt);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.item_check_result_compare_secudetail_content_lilayout);
			convertView.setTag(holder);
		} else {
			holder = (CompareSecuDetailViewHolder) convertView.getTag();
		}
		// Hiding all columns here is what clears a recycled row; the later loop only turns columns
		// back on.
		for (int i = 0; holder.contentLayout != null && i < holder.contentLayout.getChildCount(); i++) {
			holder.contentLayout.getChildAt(i).setVisibility(View.GONE);
		}
		
		// A null list, an out-of-range position or a null item leaves every column hidden.
		if (list != null && position < list.size() && list.get(position) != null) {
			CheckResultCompareSecuDetail item = list.get(position);
			holder.nameText.setText(item.getSecuItemName());
			List<CheckResultCompareComResult> comResMsg = item.getComResult();
			// at most three result columns are shown
			for (int i = 0; comResMsg != null && i < 3 && i < comResMsg.size(); i++) {
				CheckResultCompareComResult msg = comResMsg.get(i);
				// With five results only columns 0 to 2 show; with two results columns 0 and 1
				// show and column 2 stays hidden. The container needs a child for each index
				// shown.
				holder.contentLayout.getChildAt(i).setVisibility(View.VISIBLE);
				if (msg != null) {
					// Each column is a LinearLayout whose first child carries the icon: "1" gives
					// checked, anything else unchecked.
					if ("1".equals(msg.getIsHiddenTrouble())) {
						((LinearLayout) holder.contentLayout.getChildAt(i)).getChildAt(0).setBackgroundResource(R.drawable.checked);
					} else {
						((LinearLayout) holder.contentLayout.getChildAt(i)).getChildAt(0).setBackgroundResource(R.drawable.uncheck);
					}
				}
			}
		}
		return convertView;
	}
}
