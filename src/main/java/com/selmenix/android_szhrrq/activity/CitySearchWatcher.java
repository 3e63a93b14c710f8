package com.selmenix.android_szhrrq.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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

    CitySearchWatcher(CitySelectActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
        Logger.logInfo("\u5B57\u7B26:" + charsequence);
        // letters only: match against the pinyin abbreviation, otherwise against the name
        boolean lettersOnly = charsequence.toString().matches("[A-Za-z]+");
        activity.filteredCities = null;
        activity.filteredCities = new ArrayList();
        if (lettersOnly)
        {
            for (Iterator iterator1 = activity.cities.iterator(); iterator1.hasNext(); )
            {
                CityInfo city = (CityInfo)iterator1.next();
                if (city.getOrgPySh().toLowerCase().contains(charsequence.toString().toLowerCase()))
                    activity.filteredCities.add(city);
            }

        } else
        {
            CityInfo city;
            for (Iterator iterator = activity.cities.iterator(); iterator.hasNext(); )
            {
                city = (CityInfo)iterator.next();
                if (city.getOrgNameSh().toLowerCase().contains(charsequence.toString().toLowerCase()))
                    activity.filteredCities.add(city);
            }

        }
        activity.adapter = null;
        List list;
        if (charsequence.length() == 0)
            list = activity.cities;
        else
            list = activity.filteredCities;
        activity.adapter = new CityAdapter(activity, list, false);
        activity.listView.setAdapter(activity.adapter);
        if (!"".equals(charsequence))
            activity.searchButton.setVisibility(View.VISIBLE);
        if ("".equals(activity.searchEdit.getText().toString()))
            activity.searchButton.setVisibility(View.GONE);
    }
}
