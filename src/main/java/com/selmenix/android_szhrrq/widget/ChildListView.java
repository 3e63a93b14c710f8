/*
 * ListView whose measured height covers every row, so it can be nested in another scrolling list;
 * only the height spec is replaced, and the width is measured as given.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list nested in a row of another list. It measures itself tall enough for all its rows, so it
 * never scrolls on its own and every row shows inside the outer row.
 */
public class ChildListView extends ListView {

	public ChildListView(Context context) {
		super(context);
	}

	public ChildListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChildListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest AT_MOST height makes ListView measure the sum of all rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec holds for a size,
		// because the top two bits carry the mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
