/*
 * Supplies the two history tabs: position 0 creates a ScheduleTripFragment and position 1 a
 * TripHistoryFragment. Tab titles come from the historytabtitles string array, which needs at
 * least two entries because getCount is fixed at 2.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alianza.passenger.R;
import com.telvolio.screens.fragments.ScheduleTripFragment;
import com.telvolio.screens.fragments.TripHistoryFragment;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;


    public HistoryPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.historytabtitles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is attached yet,
        // so each page is created fresh at that point.
        switch (position) {
            case 0:
                ScheduleTripFragment tripActiveFragment = new ScheduleTripFragment();

                return tripActiveFragment;
            case 1:
                TripHistoryFragment tripHistoryFragment = new TripHistoryFragment();

                return tripHistoryFragment;

        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
