/*
 * Lists CityInfo entries with each short name in upper case and, when showLetter is set, an
 * index-letter header. Rows are inflated once and reused through a CityViewHolder kept as the
 * view's tag. The context and list are inherited from BaseListAdapter.
 */
package com.selmenix.android_szhrrq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.CityInfo;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityInfo> {

	private boolean showLetter;

	public CityAdapter(Context context, List<CityInfo> list, boolean showLetter) {
		super(context, list);
		this.showLetter = showLetter;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			CityViewHolder holder;
			if(convertView==null){
				convertView = LayoutInflater.from(context).inflate(R.layout.cityinfo_listview_item, null);
				holder = new CityViewHolder();
				holder.nameText = (TextView) convertView.findViewById(R.id.name);
				holder.letterText = (TextView) convertView.findViewById(R.id.letter);
				convertView.setTag(holder);
			}else{
				holder = (CityViewHolder) convertView.getTag();
			}
			
			// show the initial letter only at the first entry of each letter group
			if(showLetter){
				// Initials are compared case-insensitively with the previous entry. For bj, BD, cs
				// the headers B and C appear at positions 0 and 2, and position 1 has none.
				// Headers mark only changes between neighbours, and each pinyin short name must be
				// non-empty or substring throws.
				String letter = list.get(position).getOrgPySh().substring(0, 1).toLowerCase();
				String lastletter = position -1>=0 ? list.get(position -1).getOrgPySh().substring(0, 1).toLowerCase() : "";
				if(!letter.equals(lastletter)){
					holder.letterText.setVisibility(View.VISIBLE);
					holder.letterText.setText(letter.toUpperCase());
				}else{
					holder.letterText.setVisibility(View.GONE);
				}
			}
			holder.nameText.setText(list.get(position).getOrgNameSh().toUpperCase());
		return convertView;
	}

}
