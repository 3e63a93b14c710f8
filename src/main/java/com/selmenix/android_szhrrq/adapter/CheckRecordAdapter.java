/*
 * Lists check records with date, inspector name and phone, plus two buttons per row: one to
 * comment on the record and one to view its report. Rows are recycled through a RecordViewHolder
 * kept as the view tag. The year label works as a group header. It is hidden when this record's
 * DisplayUtil.truncateToPrefix result equals that of the record above, so a run of such records
 * shows the label once.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CheckRecordInfo;
import com.selmenix.android_szhrrq.util.DisplayUtil;

import java.util.List;

/**
 * 功能描述：检查记录自定义适配器
 * 
 */
public class CheckRecordAdapter extends BaseListAdapter<CheckRecordInfo> {

	public CheckRecordAdapter(Context context, List<CheckRecordInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
			        R.layout.listview_check_record_item, null);
			holder = new RecordViewHolder();
			
			holder.dateText = (TextView) convertView
			        .findViewById(R.id.item_check_recork_date_txt);
			holder.yearText = (TextView) convertView
			        .findViewById(R.id.item_check_recork_year_txt);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_check_recork_name_txt);
			holder.phoneText = (TextView) convertView.findViewById(R.id.item_check_recork_phone_txt);

			holder.reportButton = (Button) convertView
			        .findViewById(R.id.item_check_record_report_btn);
			holder.commentButton = (Button) convertView
			        .findViewById(R.id.item_check_record_comment_btn);
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		if (list != null && position < list.size() && list.get(position) != null) {
			CheckRecordInfo info = list.get(position);
			// It is reset to visible first because a recycled row may have had it hidden for an
			// earlier position.
			holder.yearText.setVisibility(View.VISIBLE);
			holder.dateText.setText(DisplayUtil.formatDateMd(info.getSecuDate()));
			holder.yearText.setText(DisplayUtil.truncateToPrefix(info.getSecuDate()));
			holder.nameText.setText(info.getSecuPersonName());
			holder.phoneText.setText(info.getSecuPersonTel());
			
			// Both listeners are replaced on each bind, so a reused row's buttons act on this
			// record. The comment listener gets the record itself, while the report listener gets
			// only its position.
			holder.commentButton.setOnClickListener(new CheckCommentClickListener(this, info));
			//查看报告按钮监听事件
			holder.reportButton.setOnClickListener(new CheckReportClickListener(this, position));
			
			// For example, if rows 3 and 4 give the same prefix, row 4 hides its year label. Row
			// 0, any row after a null entry and any row whose prefix is null keep theirs.
			if(position > 0 && list.get(position - 1) != null) {
				String date1 = DisplayUtil.truncateToPrefix(info.getSecuDate());
				String date2 = DisplayUtil.truncateToPrefix(list.get(position - 1).getSecuDate());
				if(date1 != null && date1.equals(date2)) {
					holder.yearText.setVisibility(View.GONE);
				}
			}
			
		}
		return convertView;
	}
}
