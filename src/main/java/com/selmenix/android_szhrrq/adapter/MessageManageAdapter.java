/*
 * Lists message types with a subscription checkbox that is checked when isSubscribe is "1" and
 * cleared otherwise. Taps toggle the flag in the data itself through MessageManageCheckListener,
 * so the list ends up holding the edited choices.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MessageManageInfo;

import java.util.List;

public class MessageManageAdapter extends BaseListAdapter<MessageManageInfo> {
	public MessageManageAdapter(Context context, List<MessageManageInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageManageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_message_manage_item, null);
			holder = new MessageManageViewHolder();
			holder.titleTxt = (TextView) convertView
					.findViewById(R.id.item_massage_name_txt);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.item_massage_is_check_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (MessageManageViewHolder) convertView.getTag();
		}

		if (dataList != null && position < dataList.size()
				&& dataList.get(position) != null) {
			MessageManageInfo info = dataList.get(position);
			holder.titleTxt.setText(info.getMessageTypeName());
			// Any value other than "1", including null or "0", shows unchecked; both branches set
			// the state because a recycled row may still be checked.
			if ("1".equals(info.getIsSubscribe())) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
			// A new listener per bind ties the checkbox to this row's current position rather than
			// the one a recycled view showed before.
			holder.checkBox
					.setOnClickListener(new MessageManageCheckListener(this, position));
		}

		return convertView;
	}

}
