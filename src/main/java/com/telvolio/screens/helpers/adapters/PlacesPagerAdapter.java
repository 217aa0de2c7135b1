/*
 * Supplies six tabs of place lists, with titles from the placestabtitles string array. Each
 * fragment gets the same Bundle, which holds the language passed in under "PLACES_TAG". Position 1
 * receives it through PlacesFragment.newInstance and the others through setArguments.
 */
package com.telvolio.screens.helpers.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alianza.passenger.R;
import com.telvolio.screens.fragments.NearbyAirportsFragment;
import com.telvolio.screens.fragments.NearbyRestaurantsFragment;
import com.telvolio.screens.fragments.NearbyHotelsFragment;
import com.telvolio.screens.fragments.NearbyStationsFragment;
import com.telvolio.screens.fragments.PlacesFragment;
import com.telvolio.screens.fragments.PlacesNearbyFragment;

public class PlacesPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    /**
     * One Bundle instance, built once in the constructor and handed to every fragment the adapter
     * creates.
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
        // Tab order is 0 stations, 1 recent places, 2 restaurants, 3 nearby places, 4 hotels and 5
        // airports. The titles array must follow this order and have at least six entries, since
        // getCount returns 6.
        switch (position) {
            case 0:
                NearbyStationsFragment stationsFragment = new NearbyStationsFragment();
                stationsFragment.setArguments(args);
                return stationsFragment;

            case 1:
                PlacesFragment recentPlacesFragment = PlacesFragment.newInstance(args);

                return recentPlacesFragment;

            case 2:
                NearbyRestaurantsFragment restaurantsFragment = new NearbyRestaurantsFragment();
                restaurantsFragment.setArguments(args);
                return restaurantsFragment;


            case 3:
                Fragment placesNearbyFragment = new PlacesNearbyFragment();
                placesNearbyFragment.setArguments(args);
                return placesNearbyFragment;

            case 4:
                Fragment hotelsFragment = new NearbyHotelsFragment();
                hotelsFragment.setArguments(args);
                return hotelsFragment;

            case 5:
                Fragment airportsFragment = new NearbyAirportsFragment();
                airportsFragment.setArguments(args);
                return airportsFragment;

        }
        return null;
    }

    @Override
    public int getCount() {
        return 6;
    }
}
