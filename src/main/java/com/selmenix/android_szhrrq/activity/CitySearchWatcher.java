/*
 * Filters the city list while the user types in the search box. Each text change rebuilds the
 * activity's filteredCities from the full cities list, sets a new CityAdapter on the list view,
 * and shows or hides the search button. The before and after callbacks do nothing.
 */
package com.selmenix.android_szhrrq.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selmenix.android_szhrrq.adapter.CityAdapter;
import com.selmenix.android_szhrrq.domain.CityInfo;
import com.selmenix.android_szhrrq.util.Logger;

import java.util.ArrayList;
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
    public void afterTextChanged(Editable s) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Logger.logInfo("\u5B57\u7B26:" + s);
        // letters only: match against the pinyin abbreviation, otherwise against the name
        boolean lettersOnly = s.toString().matches("[A-Za-z]+");
        // The list is rebuilt from the full list on every change, so deleting characters widens
        // the result again. For example, "sz" keeps every city whose abbreviation contains "sz" in
        // any letter case.
        activity.filteredCities = new ArrayList<CityInfo>();
        if (lettersOnly)
        {
            for (CityInfo city : activity.cities)
            {
                if (city.getOrgPySh().toLowerCase().contains(s.toString().toLowerCase()))
                    activity.filteredCities.add(city);
            }

        } else
        {
            // Input containing any non-letter, such as digits or Chinese characters, is matched
            // case-insensitively against the short name.
            for (CityInfo city : activity.cities)
            {
                if (city.getOrgNameSh().toLowerCase().contains(s.toString().toLowerCase()))
                    activity.filteredCities.add(city);
            }

        }
        List<CityInfo> list;
        // An empty query shows the full list. The filtered list would hold every city anyway,
        // because the regex needs at least one letter and every name contains the empty string.
        if (s.length() == 0)
            list = activity.cities;
        else
            list = activity.filteredCities;
        activity.adapter = new CityAdapter(activity, list, false);
        activity.listView.setAdapter(activity.adapter);
        if (!"".equals(s))
            activity.searchButton.setVisibility(View.VISIBLE);
        // This check runs after the one that shows the button, so the button always ends hidden
        // when the edit box is empty.
        if ("".equals(activity.searchEdit.getText().toString()))
            activity.searchButton.setVisibility(View.GONE);
    }
}
