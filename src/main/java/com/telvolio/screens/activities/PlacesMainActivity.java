/*
 * Lets the user pick a pickup or drop-off place, either from a Google Places autocomplete widget
 * or from tabbed pages, and returns it to the caller. onCreate reads the "PLACES_TAG" extra, and
 * both the pager adapter and the autocomplete setup use it to choose pickup or drop-off wording.
 * When a place is chosen in the widget, its coordinates go to PostalCodeTask on the thread pool.
 * The task's callback builds a data Place, saves it as a recent place, wraps it in a PlacesResult
 * under "places_result" and finishes with RESULT_OK. placesTag has to be set before setupViewPager
 * and setupAutocompleteFragment run.
 */
package com.telvolio.screens.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.common.CountryDialCodes;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.screens.fragments.PlacesFragment;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.PostalCodeListener;
import com.telvolio.screens.helpers.PostalCodeTask;
import com.telvolio.screens.helpers.adapters.PlacesPagerAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.google.android.libraries.places.compat.ui.SupportPlaceAutocompleteFragment;

public class PlacesMainActivity extends BaseActivity {

	private Activity activity;
	private ViewPager viewPager;
	private String placesTag;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_places_main);
		activity = this;
		// The caller must supply this extra, because setupAutocompleteFragment calls
		// equalsIgnoreCase on it directly.
		placesTag = getIntent().getStringExtra("PLACES_TAG");
		initState();
		setupViewPager();
		RelativeLayout rlAutocompleteFrag = (RelativeLayout) findViewById(R.id.rlAutocompleteFrag);
		rlAutocompleteFrag.setVisibility(View.VISIBLE);
		setupAutocompleteFragment();
	}

	private void initState()
	{
	}

	private void setupAutocompleteFragment()
	{
		SupportPlaceAutocompleteFragment places = (SupportPlaceAutocompleteFragment) getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
		// Both corners are the same stored coordinate, so the bias box collapses to the single
		// saved point.
		places.setBoundsBias(new LatLngBounds(new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude()),
							    new LatLng(AppPrefs.getLatitude(), AppPrefs.getLongitude())));

		// Dial prefix of the user's phone: one digit for "1", otherwise two digits
		String phone = AppPrefs.getUser().getActualPhone();
		// The stored phone needs at least two characters for this substring. For example,
		// "447700…" yields "44", and "1415…" is cut back to "1" by the check below.
		String countryPrefix = "" + phone.substring(0, 2);
		if(phone.startsWith("1"))
		{
			countryPrefix = phone.substring(0, 1);
		}
		String countryCode = CountryDialCodes.getCountryCode(countryPrefix);
		// A "92" prefix overrides whatever CountryDialCodes returned and forces "PK".
		if(AppPrefs.getUser().getActualPhone().startsWith("92"))
		{
			countryCode = "PK";
		}
		AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder().setCountry(countryCode).setTypeFilter(0).build();
		places.setFilter(autocompleteFilter);

		// Only the source tag gets the pickup hint and title; every other tag, including null-free
		// unknown values, falls into the drop-off branch.
		if(placesTag.equalsIgnoreCase(getResources().getString(R.string.placesscreen_pick_place_source)))
		{
			places.setHint(getResources().getString(R.string.placesscreen_search_hint));
			setupToolbar(getString(R.string.placesscreen_pickup), true);
		}
		else
		{
			places.setHint(getResources().getString(R.string.placesscreen_pick_place_destination));
			setupToolbar(getString(R.string.placesscreen_dropoff), true);
		}

		places.setOnPlaceSelectedListener(new PlaceSelectionListener() {
			@Override
			public void onPlaceSelected(final Place place)
			{
				runOnUiThread(new Runnable() {
					@Override
					public void run()
					{
						// The lookup runs on the shared thread pool with the place's coordinates,
						// and everything that builds and returns the result happens in its
						// callback.
						new PostalCodeTask(activity, new PostalCodeListener() {
							@Override
							public void onPostalCodeFound(String postalCode)
							{
								com.telvolio.models.data.Place place1 = new com.telvolio.models.data.Place();
								place1.geometry = new com.telvolio.models.data.Place.Geometry();
								place1.geometry.location = new com.telvolio.models.data.Place.Location();
								place1.id = place.getId();
								place1.vicinity = place.getAddress().toString();

								LatLng latLng = place.getLatLng();
								place1.geometry.location.lat = latLng.latitude;
								place1.geometry.location.lng = latLng.longitude;

								if(org.apache.commons.lang.StringUtils.isNotBlank(postalCode))
								{
									// The name matches the found postal code, for example name
									// "SW1A 1AA" and code "sw1a 1aa ". That means the user picked
									// a postcode itself, so the full address becomes the display
									// name and the name is kept as the postal code.
									if(place.getName().toString().trim().equalsIgnoreCase(postalCode.trim()))
									{
										place1.name = place.getAddress().toString();
										place1.postalCode = place.getName().toString();
									}
									else if(place.getName().toString().trim().length() > 4 && postalCode.trim().length() > 4
										&& place.getName().toString().trim().substring(0, 3).equalsIgnoreCase(postalCode.trim().substring(0, 3)))
									{
										place1.name = place.getAddress().toString();
										place1.postalCode = place.getName().toString();
									}
									else
									{
										// For an ordinary named place, the Google name is kept and
										// the postal code comes from the lookup.
										place1.name = place.getName().toString();
										place1.postalCode = postalCode;
									}
								}
								else
								{
									// If the lookup finds nothing, the place name is kept with an
									// empty postal code.
									place1.name = place.getName().toString();
									place1.postalCode = "";
								}

								// The place is stored in recents before the result is returned, so
								// it appears in later searches even if the caller ignores the
								// result.
								AppPrefs.addRecentPlaceItem(place1);

								PlacesResult placesResult = new PlacesResult(place1.name, place1.vicinity, place1.postalCode,
																							   place1.geometry.location.lat, place1.geometry.location.lng);
								Intent returnIntent = new Intent();
								returnIntent.putExtra("places_result", placesResult);
								setResult(Activity.RESULT_OK, returnIntent);
								activity.finish();
							}
						}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, place.getLatLng());
					}
				});
			}

			@Override
			public void onError(Status status)
			{
				// Prefixing with "" turns a null status message into the text "null" instead of
				// failing.
				AppUtils.showShortToast(activity, "" + status.getStatusMessage());
			}
		});
	}

	private void setupViewPager()
	{
		viewPager = (ViewPager) findViewById(R.id.viewPagerPlaces);
		PlacesPagerAdapter placesAdapter = new PlacesPagerAdapter(activity, getSupportFragmentManager(), placesTag);
		viewPager.setAdapter(placesAdapter);
		// Up to five pages on each side stay alive, so swiping does not destroy and rebuild the
		// place lists.
		viewPager.setOffscreenPageLimit(5);

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position)
			{
				// Only the page at index 1 is refreshed on selection. instantiateItem supplies the
				// page object, and fetchPlaces runs only when that object is a PlacesFragment.
				if(position == 1)
				{
					Object page = viewPager.getAdapter().instantiateItem(viewPager, position);
					if(page instanceof PlacesFragment)
					{
						((PlacesFragment) page).fetchPlaces();
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}
		});

		TabLayout tabsPlaces = (TabLayout) findViewById(R.id.tabsPlaces);
		tabsPlaces.setSelectedTabIndicatorColor(AppUtils.getAccentColor());
		ViewGroup viewGroup = (ViewGroup) tabsPlaces.getChildAt(0);
		int tabsCount = viewGroup.getChildCount();
		for(int j = 0; j < tabsCount; j++)
		{
			ViewGroup vgTab = (ViewGroup) viewGroup.getChildAt(j);
			int tabChildsCount = vgTab.getChildCount();
			for(int i = 0; i < tabChildsCount; i++)
			{
				View tabViewChild = vgTab.getChildAt(i);
				if(tabViewChild instanceof TextView)
				{
				}
			}
		}
		// This is called after the adapter is set, so the tabs are built from that adapter's
		// pages.
		tabsPlaces.setupWithViewPager(viewPager);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			// The up arrow finishes without calling setResult, so the caller receives
			// RESULT_CANCELED.
			case android.R.id.home:
			{
				activity.finish();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
