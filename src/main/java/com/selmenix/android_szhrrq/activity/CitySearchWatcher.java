package com.selmenix.android_szhrrq.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmenix.android_szhrrq.adapter.CityAdapter;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CitySearchWatcher
    implements TextWatcher
{
    final CitySelectActivity activity;

    CitySearchWatcher(CitySelectActivity citysesaturesactivity)
    {
        super();
        activity = citysesaturesactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        Logger.logInfo((new StringBuilder("\u5B57\u7B26:")).append(charsequence).toString());
        // letters only: match against the pinyin abbreviation, otherwise against the name
        boolean flag = charsequence.toString().matches("[A-Za-z]+");
        activity.filteredCities = null;
        activity.filteredCities = new ArrayList();
        if (flag)
        {
            for (Iterator iterator1 = activity.cities.iterator(); iterator1.hasNext(); )
            {
                CityInfo cityinfo3 = (CityInfo)iterator1.next();
                if (cityinfo3.getOrgPySh().toLowerCase().contains(charsequence.toString().toLowerCase()))
                    activity.filteredCities.add(cityinfo3);
            }

        } else
        {
            CityInfo cityinfo1;
            for (Iterator iterator = activity.cities.iterator(); iterator.hasNext(); )
            {
                cityinfo1 = (CityInfo)iterator.next();
                if (cityinfo1.getOrgNameSh().toLowerCase().contains(charsequence.toString().toLowerCase()))
                    activity.filteredCities.add(cityinfo1);
            }

        }
        activity.adapter = null;
        CitySelectActivity citysesaturesactivity = activity;
        List list;
        if (charsequence.length() == 0)
            list = activity.cities;
        else
            list = activity.filteredCities;
        citysesaturesactivity.adapter = new CityAdapter(activity, list, false);
        activity.listView.setAdapter(activity.adapter);
        if (!"".equals(charsequence))
            activity.searchButton.setVisibility(0);
        if ("".equals(activity.searchEdit.getText().toString()))
            activity.searchButton.setVisibility(8);
    }
}
