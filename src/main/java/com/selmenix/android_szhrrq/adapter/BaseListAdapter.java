/*
 * Base adapter that keeps the caller's list by reference, never copying it, and answers count and
 * item lookups from that list.
 */
package com.selmenix.android_szhrrq.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: holds the context and the data list. Subclasses read the list as
 * list or dataList; both names hold the same List instance, so a change made through one is seen
 * through the other once the adapter is refreshed. Subclasses only write getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;

	protected List<T> list;

	protected List<T> dataList;

	public BaseListAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
		this.dataList = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Passes position straight to List.get, with no range check.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}
}
