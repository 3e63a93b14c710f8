/*
 * Shows business-handling records from the inherited list as rows of listview_business_item,
 * turning stored codes into display names through the CodeLists tables. getView recycles rows in
 * the holder pattern: a new row is inflated and its six TextViews are cached in a
 * BusinessViewHolder set as the tag, while a reused row reads them back. Each bind then fills the
 * fields from the record at that position.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.common.CodeLists;
import com.selmenix.android_szhrrq.domain.BusinessInfo;

import java.util.List;

/**
 * 功能描述：业务办理记录列表自定义适配器
 * 
 */
public class BusinessAdapter extends BaseListAdapter<BusinessInfo> {

	public BusinessAdapter(Context context, List<BusinessInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.listview_business_item, null);
			holder = new BusinessViewHolder();
			holder.businessTypeText = (TextView) convertView
					.findViewById(R.id.item_business_business_type_txt);
			holder.serviceChannelText = (TextView) convertView
					.findViewById(R.id.item_business_service_channel_txt);
			holder.applyContentText = (TextView) convertView
					.findViewById(R.id.item_business_apply_content_txt);
			holder.effectText = (TextView) convertView
					.findViewById(R.id.item_business_is_effect_txt);
			holder.applyTimeText = (TextView) convertView
					.findViewById(R.id.item_business_apply_time_txt);
			holder.acceptStateText = (TextView) convertView
					.findViewById(R.id.item_business_accept_state_txt);
			convertView.setTag(holder);
		} else {
			holder = (BusinessViewHolder) convertView.getTag();
		}
		// 填充数据
		BusinessInfo businessInfo = list.get(position);
		// For a null record no field is set, so a recycled row keeps whatever text it already had.
		if (businessInfo != null) {
			// Business type, service channel and accept state are not shown raw. Each is found by
			// looking the stored code up in its matching CodeLists table.
			holder.businessTypeText.setText(CodeLists.getNameByCode(
					CodeLists.getServiceItems(), businessInfo.getBusiType()));
			holder.serviceChannelText.setText(CodeLists.getNameByCode(
					CodeLists.getChannelCodes(), businessInfo.getSrvChan()));
			holder.applyContentText.setText(businessInfo.getAppContent());
			// "1" shows 有效 and "0" shows 无效. Any other value, null included, clears the field, so
			// a reused row shows no earlier value. Calling equals on the literal keeps a null
			// value from throwing.
			if ("1".equals(businessInfo.getIsEffect())) {
				holder.effectText.setText("有效");
			} else if ("0".equals(businessInfo.getIsEffect())){
				holder.effectText.setText("无效");
			} else {
				holder.effectText.setText("");
			}
			holder.applyTimeText.setText(businessInfo.getAppTime());
			holder.acceptStateText.setText(CodeLists.getNameByCode(
					CodeLists.getProcessStatuses(), businessInfo.getAcceptStat()));
		}
		return convertView;
	}
}
