/*
 * Shows a list of AcctInfo records as rows, one per index. getView inflates a row only when no
 * recycled view is offered, caches its child views in an AcctViewHolder kept as the view's tag,
 * and fills the name, the number in parentheses and the address. Once setListener has supplied a
 * listener, each bind also wires the icon and the unbind area to click listeners built from this
 * adapter and the row position.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.AcctInfo;

import java.util.List;

public class AcctInfoAdapter extends BaseAdapter {

	List<AcctInfo> acctList;
	AcctOperationListener listener;
	private Context context;

	public AcctInfoAdapter(Context context, List<AcctInfo> acctList) {
		this.acctList = acctList;
		this.context = context;
	}

	public void setListener(AcctOperationListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return acctList.size();
	}

	@Override
	public Object getItem(int position) {
		return acctList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are told apart only by position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AcctViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_acct_message_item, null);
			holder = new AcctViewHolder();
			holder.iconImg = (ImageView) convertView.findViewById(R.id.acct_message_item_is_bind_imgv);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.acct_message_item_name_txt);
			holder.acctNoTxt = (TextView) convertView.findViewById(R.id.acct_message_item_acct_no_txt);
			holder.addressTxt = (TextView) convertView.findViewById(R.id.acct_message_item_address_txt);
			holder.moneyTxt = (TextView) convertView.findViewById(R.id.acct_message_item_money_txt);
			holder.typeTxt = (TextView) convertView.findViewById(R.id.acct_message_item_tyep_txt);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.acct_message_item_unbind_lilayout);
			convertView.setTag(holder);
		} else {
			holder = (AcctViewHolder) convertView.getTag();
		}
		// Only the exact string "1" shows the selected icon; null or any other value shows the
		// unselected one.
		if ("1".equals(acctList.get(position).getIsDefaultCons())) {
			holder.iconImg.setBackgroundResource(R.drawable.select_icon);
		} else {
			holder.iconImg.setBackgroundResource(R.drawable.unselect_icon);			
		}
		holder.nameTxt.setText(acctList.get(position).getConsName());
		// A number 1001 shows as (1001).
		holder.acctNoTxt.setText("(" + acctList.get(position).getConsNo() + ")");
		holder.addressTxt.setText(acctList.get(position).getConsAddr());
		if (listener != null) {
			// New listeners are made on each bind, so a recycled view acts on the position it now
			// shows rather than the one it was built for.
			holder.iconImg.setOnClickListener(new AcctSelectClickListener(this, position));
			holder.layout.setOnClickListener(new AcctDeleteClickListener(this, position));
		}
		return convertView;
	}
}
