/*
 * Keeps one record section open at a time: each click hides the section stored in
 * firstContentLayout, then finds the section inside the clicked view's parent and stores it as the
 * open one.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selmenix.android_szhrrq.R;

class PayRecordTabClickListener implements View.OnClickListener {
    final PayRecordActivity activity;

    PayRecordTabClickListener(PayRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Clicking the row that is already open hides and then reshows the same layout, so it
        // stays open.
        this.activity.firstContentLayout.setVisibility(View.GONE);
        this.activity.firstContentLayout = ((LinearLayout)((ViewGroup)view.getParent()).findViewById(R.id.pay_record_record_content_lilayout));
        this.activity.firstContentLayout.setVisibility(View.VISIBLE);
    }
}
