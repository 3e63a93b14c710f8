/*
 * Records where each touch goes down and, on release, compares the travel with the touch slop from
 * ViewConfiguration. A tap notifies the listener before the ViewPager gets the event, so paging
 * and swiping work as usual.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that also reports a single tap to its OnSingleTouchListener. A touch counts as a
 * tap when it is released no farther than the touch slop from where it went down.
 */
public class ImgViewPager extends ViewPager {

	private OnSingleTouchListener onSingleTouchListener;
	private float downX;
	private float downY;

	public ImgViewPager(Context context) {
		super(context);
	}

	public ImgViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener listener) {
		this.onSingleTouchListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Masking removes the pointer index, so a second finger's down or up falls to default and
		// does not move the start point.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// Example: with a slop of 16px, a release 10px right of the start is a tap and one
			// 20px away is a drag. Without a listener no check is made.
			if (onSingleTouchListener != null && Math.abs(ev.getX() - downX) <= slop
					&& Math.abs(ev.getY() - downY) <= slop) {
				onSingleTouchListener.onSingleTouch(this);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
