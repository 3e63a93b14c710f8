/*
 * Logs which group header of the guide list was tapped and changes nothing else.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.selmenix.android_szhrrq.util.Logger;

class BusinessGuideGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final BusinessGuideActivity activity;

    BusinessGuideGroupClickListener(BusinessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        Logger.logInfo("Group位置：" + groupPosition);
        // Returning false lets the ExpandableListView expand or collapse the group as it normally
        // would.
        return false;
    }
}
