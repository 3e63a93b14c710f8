/*
 * Holds one vertical container as the scroll view's only child, with a horizontal row of tab
 * TextViews above a thin cursor view. setMenuItems builds the tabs and gives each a
 * TabClickListener and a MenuPreDrawListener; those helpers and MenuScrollHandler get this view,
 * and the lists, indicators, handler and cursor are package-visible. setTabSelection recolours the
 * tabs, moves the cursor and scrolls. The arrow methods step by the selected tab's width.
 * removeAllViews is overridden so the container survives.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of tabs with an underline (the cursor) below the selected tab. The widget holds
 * its own tab row, so its layout declares no children. Tab i is meant to match page i of a pager:
 * selecting a tab tells the OnIndexChangeListener, and the pager's page listener selects the tab
 * back.
 */
public class MenuHorizontalScrollView extends HorizontalScrollView {

	/** The tab TextViews in order; each carries its Integer index as tag. */
	List<TextView> menuItems = new ArrayList<TextView>();
	/** One flag per tab, set once MenuPreDrawListener has done that tab's layout work. */
	List<Boolean> measuredFlags = new ArrayList<Boolean>();
	/** The previous/next buttons, made VISIBLE by MenuPreDrawListener when the tabs overflow. */
	View leftIndicator;
	View rightIndicator;
	/** Sets the cursor width (message 0). */
	Handler handler;
	/** The cursor under the selected tab; its parent is a LinearLayout. */
	View cursorView;

	/**
	 * Holds only the tab views; it is emptied and refilled while its container stays in place.
	 */
	private LinearLayout tabRow;
	/**
	 * Kept index-parallel to menuItems, so each listener can be removed from its own tab.
	 */
	private List<MenuPreDrawListener> preDrawListeners = new ArrayList<MenuPreDrawListener>();
	private OnIndexChangeListener indexChangeListener;
	/**
	 * Index of the selected tab. stepWidth reads it, so while tabs exist it must stay below
	 * menuItems.size().
	 */
	private int currentIndex;

	public MenuHorizontalScrollView(Context context) {
		super(context);
		init(context);
	}

	public MenuHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MenuHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Builds the single child: the tab row above the cursor.
	 */
	private void init(Context context) {
		// The handler is made before any child view exists, on the thread that constructs the
		// widget.
		handler = new MenuScrollHandler(this);
		setHorizontalScrollBarEnabled(false);

		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		tabRow = new LinearLayout(context);
		tabRow.setOrientation(LinearLayout.HORIZONTAL);
		container.addView(tabRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		cursorView = new View(context);
		cursorView.setBackgroundColor(getResources().getColor(R.color.orange));
		// The width is set by MenuScrollHandler once the first tab has been measured.
		container.addView(cursorView, new LinearLayout.LayoutParams(0, dp(3)));
		// HorizontalScrollView takes only one direct child and this container is that child, so
		// layouts must not add children of their own.
		super.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Replaces the tabs with one tab per title. The first tab is shown as selected once it has been
	 * drawn; the listener is not told.
	 */
	public void setMenuItems(List<String> titles, ImageButton previous, ImageButton next) {
		leftIndicator = previous;
		rightIndicator = next;
		// Old tabs are removed first, so indices, flags and listeners all start again at 0.
		clearTabs();
		for (int i = 0; i < titles.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tab.setTextColor(getResources().getColor(R.color.tab_gray));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(dp(15), dp(10), dp(15), dp(10));
			// The tag stores the tab's index on the view itself.
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(new TabClickListener(this));
			// One pre-draw listener per tab, kept in preDrawListeners so clearTabs can take it off
			// again.
			MenuPreDrawListener preDraw = new MenuPreDrawListener(this, tab);
			tab.getViewTreeObserver().addOnPreDrawListener(preDraw);
			preDrawListeners.add(preDraw);
			menuItems.add(tab);
			// menuItems, measuredFlags and preDrawListeners grow together, so index i in each
			// refers to tab i.
			measuredFlags.add(false);
			tabRow.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// Only the index is reset; every new tab already has the unselected colour.
		currentIndex = 0;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
		// The cursor goes back to the left edge under the first tab; its width is left to
		// MenuScrollHandler.
		params.leftMargin = 0;
		cursorView.setLayoutParams(params);
		// Jumps back to the start at once, without a smooth scroll.
		scrollTo(0, 0);
	}

	/**
	 * Highlights the tab at index, moves the cursor under it, scrolls it into view and tells the
	 * OnIndexChangeListener.
	 */
	public void setTabSelection(int index) {
		// index must be within 0 to menuItems.size() - 1, because menuItems.get below throws
		// otherwise.
		currentIndex = index;
		for (int i = 0; i < menuItems.size(); i++) {
			menuItems.get(i).setTextColor(getResources().getColor(i == index ? R.color.orange : R.color.tab_gray));
		}
		TextView tab = menuItems.get(index);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView.getLayoutParams();
		// The tab's left edge is measured in the tab row, which starts at the container's left
		// edge like the cursor, so the margin puts the cursor under the tab.
		params.leftMargin = tab.getLeft();
		// A tab not yet laid out has width 0; the old cursor width is kept then.
		if (tab.getWidth() > 0) {
			params.width = tab.getWidth();
		}
		cursorView.setLayoutParams(params);
		// Centres the tab: left 300, width 100 and view width 400 give a target of 300 + 50 - 200
		// = 150. The scroll view keeps the target within its scrollable range.
		smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
		if (indexChangeListener != null) {
			indexChangeListener.onIndexChanged(index);
		}
	}

	public void setOnIndexChangeListener(OnIndexChangeListener listener) {
		this.indexChangeListener = listener;
	}

	/**
	 * Scrolls the row back by the width of the selected tab.
	 */
	public void scrollToPrevious() {
		// smoothScrollBy stops at the ends of the row, so repeated presses halt at the edge.
		smoothScrollBy(-stepWidth(), 0);
	}

	/**
	 * Scrolls the row on by the width of the selected tab.
	 */
	public void scrollToNext() {
		smoothScrollBy(stepWidth(), 0);
	}

	/**
	 * Removes only the tabs: the widget's own row and cursor stay, so setMenuItems can rebuild it.
	 */
	@Override
	public void removeAllViews() {
		// super is not called, so the container with its row and cursor stays and only the tabs
		// go.
		clearTabs();
	}

	private void clearTabs() {
		// The pre-draw listeners are taken off while the tabs are still attached, so they leave
		// the window's observer with them.
		for (int i = 0; i < menuItems.size(); i++) {
			menuItems.get(i).getViewTreeObserver().removeOnPreDrawListener(preDrawListeners.get(i));
		}
		preDrawListeners.clear();
		menuItems.clear();
		measuredFlags.clear();
		// Also removes the tab views from the row; the cursor lies outside the row and stays.
		tabRow.removeAllViews();
	}

	private int stepWidth() {
		// 0 with no tabs, so the arrows do nothing; otherwise the selected tab's width, which is 0
		// before layout.
		return menuItems.isEmpty() ? 0 : menuItems.get(currentIndex).getWidth();
	}

	private int dp(float dp) {
		// Rounds to the nearest pixel: 15dp at density 1.5 gives 22.5 + 0.5, truncated to 23px.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}
}
