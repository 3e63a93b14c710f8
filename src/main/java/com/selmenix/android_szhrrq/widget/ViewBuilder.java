/*
 * Static factories for plain TextViews: a centered single-line label with text, and a gray,
 * textless column of a given width.
 */
package com.selmenix.android_szhrrq.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmenix.android_szhrrq.R;

public class ViewBuilder {

    public static TextView createTextView(Context context, String content) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Padding is in pixels, while setTextSize(float) takes scaled pixels (sp).
        textView.setPadding(15, 10, 15, 10);
        textView.setSingleLine(true);
        textView.setTextSize(16.0F);
        textView.setText(content);
        return textView;
    }

    public static TextView createColumnView(Context context, int width, int height) {
        // Column height matches the parent; the 5-pixel top and bottom margins keep it inset from
        // the parent's edges.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView tvColumn = new TextView(context);
        tvColumn.setGravity(Gravity.CENTER);
        tvColumn.setBackgroundColor(context.getResources().getColor(R.color.gray));
        params.topMargin = 5;
        params.bottomMargin = 5;
        tvColumn.setLayoutParams(params);
        return tvColumn;
    }
}
