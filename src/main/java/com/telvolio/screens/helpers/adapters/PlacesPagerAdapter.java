package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alianza.passenger.R;
import com.telvolio.screens.fragments.NearbyPlacesCheckedFragment;
import com.telvolio.screens.fragments.NearbyPlacesFragment;
import com.telvolio.screens.fragments.NearbyPlacesGuardedFragment;
import com.telvolio.screens.fragments.NearbyPlacesSynchronizedFragment;
import com.telvolio.screens.fragments.PlacesFragment;
import com.telvolio.screens.fragments.PlacesNearbyFragment;

/**
 * Six tabs, so R.array.placestabtitles must hold at least six entries.
 */
public class PlacesPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    /**
     * One Bundle is shared by every tab fragment. "PLACES_TAG" carries the current language.
     */
    private Bundle args = new Bundle();

    public PlacesPagerAdapter(Context context, FragmentManager fm, String currentLang) {
        super(fm);
        args.putString("PLACES_TAG", currentLang);
        titles = context.getResources().getStringArray(R.array.placestabtitles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. The null return is only reached for positions outside
        // 0–5.
        switch (position) {
            case 0:
                NearbyPlacesSynchronizedFragment tripActiveFragment = new NearbyPlacesSynchronizedFragment();
                tripActiveFragment.setArguments(args);
                return tripActiveFragment;

            case 1:
                // This tab receives the shared arguments through newInstance instead of
                // setArguments.
                PlacesFragment tripHistoryFragment = PlacesFragment.newInstance(args);

                return tripHistoryFragment;

            case 2:
                NearbyPlacesFragment nearbyPlacesFragment = new NearbyPlacesFragment();
                nearbyPlacesFragment.setArguments(args);
                return nearbyPlacesFragment;


            case 3:
                Fragment placesNearbyFragment = new PlacesNearbyFragment();
                placesNearbyFragment.setArguments(args);
                return placesNearbyFragment;

            case 4:
                Fragment nearbyPlacesGuardedFragment = new NearbyPlacesGuardedFragment();
                nearbyPlacesGuardedFragment.setArguments(args);
                return nearbyPlacesGuardedFragment;

            case 5:
                Fragment nearbyPlacesCheckedFragment = new NearbyPlacesCheckedFragment();
                nearbyPlacesCheckedFragment.setArguments(args);
                return nearbyPlacesCheckedFragment;

        }
        return null;
    }

    @Override
    public int getCount() {
        return 6;
    }
}
