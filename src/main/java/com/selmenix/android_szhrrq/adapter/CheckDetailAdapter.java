/*
 * Lists check items, each row naming an item type above a nested ChildListView of its details.
 * getView recycles rows through a CheckDetailViewHolder kept as the view tag. On each bind it
 * either gives the nested list a new SecuDetailAdapter over that item's details or clears the list
 * when there are none. The context and list come from BaseListAdapter.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckDetailInfo;
import com.selmenix.android_szhrrq.widget.ChildListView;

import java.util.List;

/**
 * 功能描述：检查详情自定义适配器
 * 
 */
public class CheckDetailAdapter extends BaseListAdapter<CheckDetailInfo> {

	public CheckDetailAdapter(Context context, List<CheckDetailInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckDetailViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.listview_check_detail_item, null);
			holder = new CheckDetailViewHolder();
			holder.nameText = (TextView) convertView
			        .findViewById(R.id.item_check_detail_name_txt);
			holder.titleLayout = (LinearLayout) convertView
			        .findViewById(R.id.item_check_detail_title_lilayout);
			holder.messageList = (ChildListView) convertView
			        .findViewById(R.id.item_check_detail_msg_listv);

			convertView.setTag(holder);
		} else {
			holder = (CheckDetailViewHolder) convertView.getTag();
		}
		// This guard covers a null list, a position past the end and a null entry. In any of these
		// cases the row is returned as it was, without being rebound.
		if (list != null && position < list.size() && list.get(position) != null) {
			CheckDetailInfo info = list.get(position);
			holder.nameText.setText(info.getSecuItemType());
			// When there are no details, the title layout is hidden and the nested list is
			// emptied, so a reused row shows no details of another entry.
			if (info.getSecuDetail() == null || info.getSecuDetail().isEmpty()) {
				holder.titleLayout.setVisibility(View.GONE);
				holder.messageList.setAdapter(null);
			} else {
				holder.titleLayout.setVisibility(View.VISIBLE);
				// A new adapter is built on every bind, so the nested list always shows this
				// entry's details, even when the row was last used for another entry.
				SecuDetailAdapter adapter = new SecuDetailAdapter(context, info
				        .getSecuDetail());
				holder.messageList.setAdapter(adapter);
			}

		}
		return convertView;
	}
}
