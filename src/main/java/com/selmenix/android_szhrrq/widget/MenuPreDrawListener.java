/*
 * Pre-draw hook, one per menu item of a MenuHorizontalScrollView, that lays out the tab row once
 * items have real sizes. Each item's Integer tag is its index, and measuredFlags lets the work run
 * only on an item's first pre-draw. The first item turns orange and its width is reported. The
 * last item decides whether narrow items widen to an equal share of StateHolder.screenWidth or the
 * scroll indicators show. Widths go to the view's handler as message 0.
 */
package com.selmenix.android_szhrrq.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;
import com.selmenix.android_szhrrq.util.Logger;
import com.selmenix.android_szhrrq.util.StateHolder;

class MenuPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final MenuHorizontalScrollView menuView;
    private TextView itemView;

    public MenuPreDrawListener(MenuHorizontalScrollView menuView, TextView itemView) {
        this.menuView = menuView;
        this.itemView = itemView;
    }

    @Override
    @SuppressLint("UseValueOf")
    public boolean onPreDraw() {
        // The tag must be an Integer index into menuItems and measuredFlags.
        int index = ((Integer)this.itemView.getTag()).intValue();
        // Indices beyond measuredFlags are ignored; a true flag means this item was already
        // handled.
        if (index < this.menuView.measuredFlags.size() && !this.menuView.measuredFlags.get(index)) {
            this.menuView.measuredFlags.set(index, new Boolean(true));
            if (index == 0) {
                this.menuView.menuItems.get(0).setTextColor(this.menuView.getResources().getColor(R.color.orange));
                // Message 0 carries the first item's measured width in pixels.
                this.menuView.handler.obtainMessage(0, Integer.valueOf(this.menuView.menuItems.get(0).getWidth())).sendToTarget();
            }

            // Only the last item decides the row layout. If its right edge fits within
            // StateHolder.screenWidth, items are spread evenly. For example, 720 and 4 items give 180
            // each.
            if (index == this.menuView.menuItems.size() - 1) {
                // Logs the indicator edges and the last item's right edge.
                Logger.logInfo("天天getLeft：" + this.menuView.leftIndicator.getRight());
                Logger.logInfo("天天getWidth：" + this.menuView.leftIndicator.getWidth());
                Logger.logInfo("天天getLeft：" + this.menuView.rightIndicator.getLeft());
                Logger.logInfo("天天getRight：" + this.itemView.getRight());
                if (this.itemView.getRight() <= StateHolder.screenWidth) {
                    int itemWidth = StateHolder.screenWidth / this.menuView.menuItems.size();
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

                    for (int i = 0; i < this.menuView.menuItems.size(); ++i) {
                        // Only narrower items get the shared equal-width params; an item already
                        // at least as wide keeps its width and makes both indicators visible.
                        if (this.menuView.menuItems.get(i).getWidth() < itemWidth) {
                            this.menuView.menuItems.get(i).setLayoutParams(lp);
                        } else {
                            this.menuView.leftIndicator.setVisibility(View.VISIBLE);
                            this.menuView.rightIndicator.setVisibility(View.VISIBLE);
                        }
                    }

                    // The equal share is also reported as message 0.
                    this.menuView.handler.obtainMessage(0, Integer.valueOf(itemWidth)).sendToTarget();
                    return true;
                }

                // The row is wider than StateHolder.screenWidth, so both scroll indicators are shown.
                this.menuView.leftIndicator.setVisibility(View.VISIBLE);
                this.menuView.rightIndicator.setVisibility(View.VISIBLE);
            }
        }

        // Returning true lets the current draw pass proceed.
        return true;
    }

}
