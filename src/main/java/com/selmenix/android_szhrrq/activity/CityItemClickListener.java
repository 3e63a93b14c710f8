/*
 * Handles a tap on a city row. The tapped CityInfo becomes the app-wide city selection and is
 * logged, and the activity finishes with RESULT_OK so its caller can read the choice from
 * JdaApplication.cityInfo.
 */
package com.selmenix.android_szhrrq.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.util.Logger;

class CityItemClickListener
    implements AdapterView.OnItemClickListener
{
    final CitySelectActivity activity;

    CityItemClickListener(CitySelectActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The city is read from the adapter, so the right city is picked whether the full or the
        // filtered list is on screen.
        JdaApplication.cityInfo = (CityInfo)parent.getItemAtPosition(position);
        Logger.logInfo(JdaApplication.cityInfo.toString());
        activity.setResult(Activity.RESULT_OK);
        activity.finish_Activity();
    }
}
