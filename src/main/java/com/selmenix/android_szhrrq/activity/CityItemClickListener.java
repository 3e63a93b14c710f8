package com.selmenix.android_szhrrq.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selmenix.android_szhrrq.common.JdaApplication;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.util.Logger;

class CityItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final CitySelectActivity activity;

    CityItemClickListener(CitySelectActivity citysesaturesactivity)
    {
        super();
        activity = citysesaturesactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        JdaApplication.cityInfo = (CityInfo)adapterview.getItemAtPosition(i);
        Logger.logInfo(JdaApplication.cityInfo.toString());
        activity.setResult(-1);
        activity.finish_Activity();
    }
}
