/*
 * Pins a header over an expandable list by painting it after the rows. On every draw, dispatchDraw
 * has updateHeader pick the open group that owns the top row, relabel and re-measure the header
 * only when that group or the list width changes, and work out headerTop. dispatchTouchEvent reads
 * the same fields from the latest draw, so the area it captures is the one last painted.
 */
package com.selmenix.android_szhrrq.widget.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * An expandable list with a pinned group header: while the rows of an open group fill the top of
 * the list, the header view is drawn there with that group's name, and the next group's row
 * pushes it up. Tapping the pinned header closes its group.
 */
public class TreeView extends ExpandableListView {

	private View headerView;
	/**
	 * Recomputed from scratch on every draw, so it is false whenever the last draw found nothing
	 * to pin.
	 */
	private boolean headerVisible;
	/**
	 * -1 matches no real group, so the next draw always relabels and lays out the header.
	 */
	private int headerGroup = -1;
	/**
	 * Always 0 or negative: how far the header is pulled up above the list top.
	 */
	private int headerTop;

	public TreeView(Context context) {
		super(context);
	}

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The view pinned at the top. Its first TextView (or the view itself, if it is one) shows the
	 * group's name.
	 */
	public void setHeaderView(View view) {
		headerView = view;
		// Forgetting the group makes the next draw label and measure the new view, even if the
		// same group is still on top.
		headerGroup = -1;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Rows draw first so the header paints over them.
		super.dispatchDraw(canvas);
		updateHeader();
		if (headerVisible) {
			canvas.save();
			canvas.translate(0, headerTop);
			headerView.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * Works out from the top rows whether the header shows, for which group, and how far the next
	 * group's row has pushed it up.
	 */
	private void updateHeader() {
		headerVisible = false;
		if (headerView == null || getChildCount() == 0) {
			return;
		}
		int flatPosition = getFirstVisiblePosition();
		long packed = getExpandableListPosition(flatPosition);
		int group = getPackedPositionGroup(packed);
		int child = getPackedPositionChild(packed);
		// Nothing is pinned for a collapsed group, or while the top row is that group's own row
		// with its top at or below the list top. A child row on top, or a group row partly
		// scrolled off, keeps the header.
		if (group < 0 || !isGroupExpanded(group) || (child < 0 && getChildAt(0).getTop() >= 0)) {
			return;
		}
		// A header that was never laid out has width 0, so this also covers the first draw and any
		// list resize.
		if (group != headerGroup || headerView.getWidth() != getWidth()) {
			headerGroup = group;
			TextView label = findLabel(headerView);
			if (label != null) {
				label.setText(String.valueOf(getExpandableListAdapter().getGroup(group)));
			}
			// The width is forced to the list's and the height is whatever the header asks for.
			// Laying out at 0,0 keeps it in local coordinates; the canvas translation moves it.
			headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		}
		headerTop = 0;
		// The header is pushed only when the second visible row is the next group's row. Example:
		// a header 48 px tall with that row's top at 30 gives headerTop = 30 - 48 = -18; at 48 or
		// lower the header stays at 0.
		if (getChildCount() > 1
				&& getPackedPositionType(getExpandableListPosition(flatPosition + 1)) == PACKED_POSITION_TYPE_GROUP) {
			int nextTop = getChildAt(1).getTop();
			if (nextTop < headerView.getHeight()) {
				headerTop = nextTop - headerView.getHeight();
			}
		}
		headerVisible = true;
	}

	/**
	 * Depth-first, in child order. Returns null when there is no TextView, and the label is then
	 * left alone.
	 */
	private static TextView findLabel(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView label = findLabel(group.getChildAt(i));
				if (label != null) {
					return label;
				}
			}
		}
		return null;
	}

	/**
	 * Touches on the pinned header don't reach the row under it; a tap there closes the group.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The hit area runs from the list top to the header's drawn bottom, so with headerTop -18
		// and height 48 it is y < 30. Every action there is consumed, so down and move events
		// never reach the rows beneath.
		if (headerVisible && ev.getY() < headerTop + headerView.getHeight()) {
			if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
				int group = headerGroup;
				collapseGroup(group);
				// Selects the closed group so the list shows its row, rather than staying where
				// its children were.
				setSelectedGroup(group);
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
