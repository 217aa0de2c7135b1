/*
 * Shows a place-picking screen that hands a chosen PlacesResult back to its caller under the
 * "places_result" extra and then finishes. onCreate binds the views, reads the "places_title"
 * extra and runs setupViews. setupViews fills the recent-places list, the saved home and office
 * rows with their distance from the stored pickup location, the nearest default city, and a Places
 * autocomplete box. A place can come from a recent entry, from the home or office row, or from an
 * autocomplete prediction resolved through PlaceDetailsService. The edit icons instead open
 * PlacesSetHomeOfficeActivity, and onActivityResult saves its answer to AppPrefs and the matching
 * row.
 */
package com.telvolio.screens.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.common.CountryDialCodes;
import com.telvolio.geocoding.PlaceDetailsListenerAdapter;
import com.telvolio.geocoding.PlaceDetailsService;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.response.PlaceDetailsResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.PlaceAutocompleteAdapter;
import com.telvolio.screens.helpers.adapters.PlacesResultAdapter;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;

public class PlacesActivity extends BaseActivity {
	@BindView(R.id.ivEditHome)
	ImageView ivEditHome;
	@BindView(R.id.ivEditOffice)
	ImageView ivEditOffice;
	@BindView(R.id.ivPlaceHome)
	ImageView ivPlaceHome;
	@BindView(R.id.ivPlaceOffice)
	ImageView ivPlaceOffice;
	@BindView(R.id.clearBtn)
	ImageView clearSearchBtn;
	@BindView(R.id.tvHomeLabel)
	FontTextView tvHomeLabel;
	@BindView(R.id.tvHome)
	FontTextView tvHome;
	@BindView(R.id.tvHomeDist)
	FontTextView tvHomeDist;
	@BindView(R.id.tvOfficeLabel)
	FontTextView tvOfficeLabel;
	@BindView(R.id.tvOffice)
	FontTextView tvOffice;
	@BindView(R.id.tvOfficeDist)
	FontTextView tvOfficeDist;
	@BindView(R.id.tvCitiesSingle)
	FontTextView tvCitiesSingle;
	@BindView(R.id.tvCities)
	Spinner tvCities;

	@BindView(R.id.autocomplete_places)
	AutoCompleteTextView mAutocompleteView;
	/**
	 * Built in setupAutocomplete; the autocomplete click listener reads its predictions from it by
	 * position.
	 */
	private PlaceAutocompleteAdapter autocompleteAdapter;
	/**
	 * Set to this in onCreate and used as the Context and for finish() inside listeners; it is
	 * null until onCreate runs.
	 */
	private PlacesActivity activity;
	private PlacesResultAdapter recentPlacesAdapter;
	private String placesTitle;
	private ListView recentPlacesList;
	/**
	 * Loaded from AppPrefs in setupViews and replaced in onActivityResult; null means no saved
	 * address, which onClick answers with a toast.
	 */
	private PlacesResult homePlace, officePlace;
	private ArrayList<PlacesResult> cityList;
	/**
	 * Shortened text of the last tapped prediction, read later inside the asynchronous
	 * place-details callback.
	 */
	private String selectedAddress;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
	 * home edit from an office edit.
	 */
	private int homeRequestCode = 1111;
	private int officeRequestCode = 1112;

	private void setupViews() {
		setScreenTitle(placesTitle);
		initToolbar();

		cityList = new ArrayList<>();
		cityList = AppUtils.getDefaultPlaces();
		setupRecentPlaces();

		homePlace = AppPrefs.getHomeAddress();
		if (homePlace != null) {
			tvHome.setText(homePlace.address);
			// The stored pickup location is dereferenced here, so AppPrefs.getPickUpLocation() has
			// to be non-null whenever a home address is saved.
			float distMetres = AppUtils.distanceMeters(homePlace.latitude, homePlace.longitude, AppPrefs.getPickUpLocation().latitude, AppPrefs.getPickUpLocation().longitude);
			// Metres to kilometres rounded to one decimal: 12345 m gives 12.345, times 10 is
			// 123.45, which rounds to 123, and dividing by 10 gives "12.3".
			String dist = (Math.round((distMetres/1000) * 10d) / 10d) + "";
			// The label shows dist + " km" only when StringUtils.isNotBlank(dist) holds, and "N/A" otherwise.
			tvHomeDist.setText((StringUtils.isNotBlank(dist)?dist + " km":"N/A"));
		}

		officePlace = AppPrefs.getOfficeAddress();
		if (officePlace != null) {
			tvOffice.setText(officePlace.address);
			float distMetres = AppUtils.distanceMeters(officePlace.latitude, officePlace.longitude, AppPrefs.getPickUpLocation().latitude, AppPrefs.getPickUpLocation().longitude);
			String dist = (Math.round((distMetres/1000) * 10d) / 10d) + "";
			tvOfficeDist.setText((StringUtils.isNotBlank(dist)?dist + " km":"N/A"));
		}

		// Both calls index cityList with AppUtils.getNearestPlaceIndex(), so that index has to lie
		// within the default places list; the autocomplete is then biased toward that city.
		showSingleCity();
		setupAutocomplete(cityList.get(AppUtils.getNearestPlaceIndex()));
	}

	/**
	 * Fills the recent-places list from AppPrefs; when the list is null or empty, the card and its
	 * label are made invisible, which keeps their layout space.
	 */
	private void setupRecentPlaces() {
		ArrayList<PlacesResult> items = AppPrefs.getRecentPlaces();
		if (items != null && items.size() > 0) {
			recentPlacesAdapter = new PlacesResultAdapter(activity, items);
			recentPlacesList.setAdapter(recentPlacesAdapter);
			recentPlacesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PlacesResult place = (PlacesResult) recentPlacesAdapter.getItem(position);
					if (place != null) {
						String address = place.address;
						// Same name building as savePlace: the text before the last comma with
						// commas removed, then ';' and the text after that comma.
						address = address.substring(0, Math.max(0, address.lastIndexOf(','))).replace(",", "");
						place.name = address + ";" + place.address.substring(place.address.lastIndexOf(',') + 1);
						Intent result = new Intent();
						result.putExtra("places_result", place);
						setResult(Activity.RESULT_OK, result);
						activity.finish();
					}
				}
			});
		} else {
			findViewById(R.id.cvRecentPlaces).setVisibility(View.INVISIBLE);
			findViewById(R.id.tvRecentPlacesLabel).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Hides the city spinner and shows only the nearest default city's name as plain text.
	 */
	private void showSingleCity() {
		tvCities.setVisibility(View.GONE);
		tvCitiesSingle.setVisibility(View.VISIBLE);
		tvCitiesSingle.setText(cityList.get(AppUtils.getNearestPlaceIndex()).name);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == homeRequestCode) {
			if (resultCode == RESULT_OK) {
				PlacesResult result = data.getParcelableExtra("places_result");
				tvHome.setText(result.address);
				float distMetres = AppUtils.distanceMeters(result.latitude, result.longitude, AppPrefs.getPickUpLocation().latitude, AppPrefs.getPickUpLocation().longitude);
				String dist = (Math.round((distMetres / 1000) * 10d) / 10d) + "";
				tvHomeDist.setText((StringUtils.isNotBlank(dist) ? dist + " km" : "N/A"));

				this.homePlace = result;
				AppPrefs.setHomeAddress(result);
			}
		} else if (requestCode == officeRequestCode) {
			if (resultCode == RESULT_OK) {
				PlacesResult result = data.getParcelableExtra("places_result");
				tvOffice.setText(result.address);
				float distMetres = AppUtils.distanceMeters(result.latitude, result.longitude, AppPrefs.getPickUpLocation().latitude, AppPrefs.getPickUpLocation().longitude);
				String dist = (Math.round((distMetres / 1000) * 10d) / 10d) + "";
				tvOfficeDist.setText((StringUtils.isNotBlank(dist) ? dist + " km" : "N/A"));

				this.officePlace = result;
				AppPrefs.setOfficeAddress(result);
			}
		}
	}


	@OnClick({R.id.ivEditHome, R.id.ivEditOffice, R.id.ivPlaceHome, R.id.tvHomeLabel, R.id.tvHome, R.id.ivPlaceOffice, R.id.tvOfficeLabel, R.id.tvOffice})
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivEditHome:
				String title = getString(R.string.search_home_address);
				openSearchScreen(title, homeRequestCode);
				break;
			case R.id.ivEditOffice:
				title = getString(R.string.search_office_address);
				openSearchScreen(title, officeRequestCode);
				break;
			case R.id.ivPlaceHome:
			case R.id.tvHomeLabel:
			case R.id.tvHome:
				if (homePlace != null) {
					savePlace(homePlace);
				} else {
					AppUtils.showShortToast(activity, getString(R.string.home_address_not_selected));
				}
				break;
			case R.id.ivPlaceOffice:
			case R.id.tvOfficeLabel:
			case R.id.tvOffice:
				if (officePlace != null) {
					savePlace(officePlace);
				} else {
					AppUtils.showShortToast(activity, getString(R.string.office_address_not_selected));
				}
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_places);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		activity = this;
		// Binding has to happen before setupViews, which writes to the bound views.
		ButterKnife.bind(activity);

		// Looked up by hand, and it has to be set before setupViews calls setupRecentPlaces.
		recentPlacesList = (ListView) findViewById(R.id.lvRecentPlaces);

		// Read before setupViews, which passes it to setScreenTitle.
		placesTitle = getIntent().getStringExtra("places_title");
		setupViews();
		onSetupComplete();
	}


	private void onSetupComplete() {
	}


	/**
	 * The field stops taking focus and the keyboard is hidden while the lookup runs. Touch-mode
	 * focus comes back only when the prediction or the details response is missing, because a
	 * successful lookup finishes the activity.
	 */
	private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
			mAutocompleteView.setFocusable(false);
			AppUtils.hideKeyboardFromView(activity, mAutocompleteView);
			// Positions past the adapter's current count are ignored, and so are items whose
			// lookup throws or returns null.
			if (position < autocompleteAdapter.getCount()) {
				AutocompletePrediction prediction = null;
				try {
					prediction = autocompleteAdapter.getItem(position);
				} catch (Exception e) {
				}

				if (prediction == null) {
					mAutocompleteView.setFocusableInTouchMode(true);
					return;
				}

				final String placeId = prediction.getPlaceId();
				selectedAddress = AppUtils.shortenAddress(prediction.getFullText(null).toString());
				AppUtils.logMessage("Auto", "Autocomplete item selected: " + selectedAddress);

				PlaceDetailsService.getInstance().fetchPlaceDetails(placeId, selectedAddress, new PlaceDetailsListenerAdapter() {
					@Override
					public void onPlaceDetails(PlaceDetailsResponse response) {
						// A null response or an empty results array cancels the selection and
						// makes the field usable again.
						if (response == null || response.getResults().length <= 0) {
							mAutocompleteView.setFocusableInTouchMode(true);
							return;
						}

						// The address chosen from the list is kept when StringUtils.isNotBlank accepts it.
						// Otherwise the first result's formatted address is used.
						String address = StringUtils.isNotBlank(selectedAddress)?selectedAddress:AppUtils.shortenAddress(response.getResults()[0].getFormatted_address());
						// Coordinates come from the first result and the name is left empty.
						PlacesResult result = new PlacesResult(address, "", response.getResults()[0].geometry.location.lat, response.getResults()[0].geometry.location.lng);
						// Added to the recent places before returning, so it shows up in the list
						// next time.
						AppPrefs.addRecentPlace(result);
						Intent resultData = new Intent();
						resultData.putExtra("places_result", result);
						setResult(Activity.RESULT_OK, resultData);
						activity.finish();
					}
				});
			}
		}
	};

	/**
	 * Clears the search box and attaches an autocomplete adapter that is limited to the user's
	 * country and biased by bounds built from the single given point.
	 */
	private void setupAutocomplete(PlacesResult place) {
		mAutocompleteView.setText("");
		mAutocompleteView.setOnItemClickListener(mAutocompleteClickListener);

		String phone = AppPrefs.getUser().getActualPhone();
		// The country is looked up from the dial prefix of the stored phone, one digit when it
		// starts with "1" and two otherwise, so "4420..." looks up "44". A phone starting with
		// "92" is then set to "PK". The phone needs at least two characters unless it starts with
		// "1".
		String cc = CountryDialCodes.getCountryCode(phone.startsWith("1") ? phone.substring(0, 1) : phone.substring(0, 2));
		cc = AppPrefs.getUser().getActualPhone().startsWith("92") ? "PK" : cc;
		AutocompleteFilter placeFilter = new AutocompleteFilter.Builder().setCountry(cc).setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE).build();
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		bounds.include(new LatLng(place.latitude, place.longitude));
		autocompleteAdapter = new PlaceAutocompleteAdapter(activity, null, bounds.build(), placeFilter, place.name, true);

		mAutocompleteView.setAdapter(autocompleteAdapter);
		// Makes the drop-down as wide as the screen in pixels.
		mAutocompleteView.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

		clearSearchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the text is cleared; the adapter and its filter stay as they are.
				mAutocompleteView.setText("");
			}
		});
	}

	/**
	 * Sets place.name to the address before its last comma with all commas removed, then ';' and
	 * the part after that comma, so "12 Main St, Springfield, Region" gives "12 Main St
	 * Springfield; Region". With no comma the prefix is empty, giving ";" plus the whole address.
	 * The object passed in is changed in place.
	 */
	private void savePlace(PlacesResult place) {
		String address = place.address;
		address = address.substring(0, Math.max(0, address.lastIndexOf(','))).replace(",", "");
		place.name = address + ";" + place.address.substring(place.address.lastIndexOf(',') + 1);
		Intent intent = new Intent();
		intent.putExtra("places_result", place);
		setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	/**
	 * placesType becomes the request code, so it must be homeRequestCode or officeRequestCode for
	 * onActivityResult to handle the reply; "places_type" is always sent as true.
	 */
	private void openSearchScreen(String title, int placesType) {
		Intent i = new Intent(activity, PlacesSetHomeOfficeActivity.class);
		i.putExtra("places_title", title);
		i.putExtra("places_type", true);
		startActivityForResult(i, placesType);
	}
}
