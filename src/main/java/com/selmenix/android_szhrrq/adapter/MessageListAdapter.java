/*
 * Binds MessageInfo rows with subject, send time and content, tints each row by its message state
 * and wires the delete area to a MessageActionListener. setListener has to be called before rows
 * are bound for delete taps to work, since rows bound while listener is null get no delete
 * handler.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MessageInfo;

import java.util.List;

public class MessageListAdapter extends BaseListAdapter<MessageInfo> {
	/**
	 * Package-visible so MessageItemClickListener can read it at click time; null until
	 * setListener is called.
	 */
	MessageActionListener listener;

	public MessageListAdapter(Context context, List<MessageInfo> list) {
		super(context, list);
	}

	public void setListener(MessageActionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_message_item, null);
			holder = new MessageViewHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.item_message_lilayout);
			holder.titleTxt = (TextView) convertView
					.findViewById(R.id.item_message_title_txt);
			holder.dateTxt = (TextView) convertView
					.findViewById(R.id.item_message_date_txt);
			holder.contentTxt = (TextView) convertView
					.findViewById(R.id.item_message_content_txt);
			holder.deleteLayout = (LinearLayout) convertView
					.findViewById(R.id.item_message_delete_lilayout);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// Binding is skipped when the position is past the list end or the entry is null, which
		// leaves a recycled row's old content in place.
		if (dataList != null && position < dataList.size()
				&& dataList.get(position) != null) {
			MessageInfo info = dataList.get(position);
			holder.titleTxt.setText(info.getMessageSubject());
			holder.dateTxt.setText(info.getSendTime());
			holder.contentTxt.setText(info.getMessageContent());
			// State "01" gets the white background, any other state the row's own background.
			if ("01".equals(info.getMessageState())) {
				holder.layout.setBackgroundColor(context.getResources()
						.getColor(R.color.white));
			} else {
				holder.layout.setBackgroundColor(context.getResources()
						.getColor(R.color.background));
			}
			// Each bind creates a new handler for the current position, so a recycled row never
			// reports the position it held before.
			if (listener != null) {
				holder.deleteLayout
						.setOnClickListener(new MessageItemClickListener(
								this, position));
			}
		}

		return convertView;
	}
}
