/*
 * Fills a three-column menu grid with MenuItemInfo entries, each showing a name, an optional icon,
 * a horizontal divider line and a vertical divider line. The position gives the column (position %
 * 3) and the row (position / 3). The column sets the horizontal line's side margins, and the row
 * sets the vertical line's top and bottom margins. Row views are inflated once and reused through
 * a MenuItemViewHolder.
 */
package com.selmenix.android_szhrrq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.domain.MenuItemInfo;
import com.selmenix.android_szhrrq.util.CommonUtils;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private List<MenuItemInfo> items;
	private Context context;

	public MenuAdapter(Context context, List<MenuItemInfo> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so items are told apart by position.
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_menu_item,
					null);
			holder = new MenuItemViewHolder();
			holder.horizontalLine = (ImageView)convertView.findViewById(R.id.menu_item_line_hor_imgv);
			holder.verticalLine = (ImageView)convertView.findViewById(R.id.menu_item_line_ver_imgv);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.menu_item_img);
			holder.nameText = (TextView) convertView.findViewById(R.id.menu_item_name_txt);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemViewHolder) convertView.getTag();
		}
		holder.nameText.setText(items.get(position).getName());
		// An icon id of -1 skips setting the background.
		if (items.get(position).getDefaultIconId() != -1) {
			holder.iconImage.setBackgroundResource(items.get(position).getDefaultIconId());
		}
		
		// Both casts assume that the two lines sit inside a LinearLayout.
		LinearLayout.LayoutParams hLineP = (LinearLayout.LayoutParams) holder.horizontalLine.getLayoutParams();
		LinearLayout.LayoutParams vLineP = (LinearLayout.LayoutParams) holder.verticalLine.getLayoutParams();
		
		// the menu grid has three items per row; lastRow is the index of the last row
		int lastRow = (items.size() - 1) / 3;
		int rem = position % 3;
		
		// Position 4 is column 1, so its horizontal line gets 5 dp on both sides; column 0 gets
		// only a right margin and column 2 only a left one.
		switch (rem) {
		case 0:
			hLineP.setMargins(0, 0, CommonUtils.dpToPx(context, 5.0F), 0);
			break;
		case 1:
			hLineP.setMargins(CommonUtils.dpToPx(context, 5.0F), 0, CommonUtils.dpToPx(context, 5.0F), 0);
			break;
		case 2:
			hLineP.setMargins(CommonUtils.dpToPx(context, 5.0F), 0, 0, 0);
			break;
		default:
			break;
		}
		
		// The horizontal divider is hidden on the last row. With 7 items lastRow is 2, so only
		// position 6 has none.
		if ( lastRow == position / 3 ) {
			holder.horizontalLine.setVisibility(View.GONE);
		} else {
			holder.horizontalLine.setVisibility(View.VISIBLE);
		}
		
		rem = position / 3; 
		
		// Rows 0 and 2 get only a 5 dp bottom margin on the vertical line, and row 1 gets both a
		// top and a bottom margin. From row 3 on no case matches, and the margins are left as they
		// were.
		switch (rem) {
		case 0:
			vLineP.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 5.0F));
			break;
		case 1:
			vLineP.setMargins(0, CommonUtils.dpToPx(context, 5.0F), 0, CommonUtils.dpToPx(context, 5.0F));
			break;
		case 2:
			vLineP.setMargins(0, 0, 0, CommonUtils.dpToPx(context, 5.0F));
			break;
		default:
			break;
		}
		
		return convertView;
	}

}
