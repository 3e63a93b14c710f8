/*
 * Turns a tap on a guide category into a guide load. The child's label is mapped to a category
 * code and kept on the activity, and the guide is loaded only once a city is chosen.
 */
package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.selmenix.android_szhrrq.common.HelpCategoryCodes;
import com.selmenix.android_szhrrq.util.Logger;

class BusinessGuideChildClickListener implements ExpandableListView.OnChildClickListener {
    final BusinessGuideActivity activity;

    BusinessGuideChildClickListener(BusinessGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // The child item is a label string. Its code is stored in selectedTitle even when no city
        // is set, so the choice stays recorded on the activity.
        activity.selectedTitle = HelpCategoryCodes.getCode((String) activity.treeAdapter.getChild(groupPosition, childPosition));
        Logger.logInfo("select id:" + activity.selectedTitle);
        if (activity.checkCitySelected())
            activity.loadGuide(activity.selectedTitle);
        // Returning false leaves the click unconsumed, so the list's default child handling still
        // runs.
        return false;
    }
}
