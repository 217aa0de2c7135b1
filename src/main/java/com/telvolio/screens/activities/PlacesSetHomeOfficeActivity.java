/*
 * Lets the user search for a home or office address in an autocomplete field biased to the nearest
 * default city, then has it confirmed before returning it. The "places_title" extra sets the
 * screen title and decides whether the saved home or office address is prefilled. Picking a
 * suggestion fetches its details through PlaceDetailsService, builds a PlacesResult and opens
 * ConfirmDestinationActivity with confirmRequestCode. onActivityResult then saves the confirmed
 * place as recent and returns it under "places_result". The field is made unfocusable while a pick
 * is processed and becomes focusable again on the failure and cancel paths.
 */
package com.telvolio.screens.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.geocoding.PlaceDetailsListenerAdapter;
import com.telvolio.geocoding.PlaceDetailsService;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.response.PlaceDetailsResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.PlaceAutocompleteAdapter;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.util.ArrayList;

public class PlacesSetHomeOfficeActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

	@BindView(R.id.autocomplete_places)
	AutoCompleteTextView mAutocompleteView;
	@BindView(R.id.clearBtn)
	ImageView clearSearchBtn;
	@BindView(R.id.tvCities)
	Spinner tvCities;
	@BindView(R.id.tvCitiesSingle)
	FontTextView tvCitiesSingle;

	private PlacesSetHomeOfficeActivity activity;
	private String placesTitle;
	private String selectedAddress;
	private ArrayList<PlacesResult> recentPlaces;
	private PlaceAutocompleteAdapter placesAdapter;
	/**
	 * This request code ties the confirmation launch in the item listener to the check in
	 * onActivityResult.
	 */
	private int confirmRequestCode = 1512;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_places);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		activity = this;
		ButterKnife.bind(activity);
		placesTitle = getIntent().getStringExtra("places_title");
		initViews();
	}

	private void initViews()
	{
		setScreenTitle(placesTitle);
		initToolbar();

		recentPlaces = new ArrayList<>();
		// The empty list is replaced at once. AppUtils.getDefaultPlaces must return a list in
		// which getNearestPlaceIndex is a valid index, because both showSelectedCity and
		// setupAutocomplete read that entry.
		recentPlaces = AppUtils.getDefaultPlaces();
		showSelectedCity();
		setupAutocomplete(recentPlaces.get(AppUtils.getNearestPlaceIndex()));
		// These cards are INVISIBLE rather than GONE, so they keep their space in the layout.
		findViewById(R.id.cvRecentPlaces).setVisibility(View.INVISIBLE);
		findViewById(R.id.tvRecentPlacesLabel).setVisibility(View.INVISIBLE);
        findViewById(R.id.cvHomeOffice).setVisibility(View.INVISIBLE);


		// The titles are compared with fixed English strings. The prefill has to come after
		// setupAutocomplete, because that method clears the field with setText("").
		if(placesTitle.equalsIgnoreCase("Search Home Address")){
            PlacesResult result = AppPrefs.getHomeAddress();
            if(result != null){
                // The cursor is moved to the end of the prefilled address so the user can keep
                // typing.
                mAutocompleteView.setText(result.address);
                mAutocompleteView.setSelection(mAutocompleteView.getText().length());
            }
        } else if(placesTitle.equalsIgnoreCase("Search Office Address")){
            PlacesResult result = AppPrefs.getOfficeAddress();
            if(result != null){
                mAutocompleteView.setText(result.address);
                mAutocompleteView.setSelection(mAutocompleteView.getText().length());
            }
        }
	}

	private void showSelectedCity()
	{
		// The city Spinner is hidden, and the single label shows only the nearest default city.
		tvCities.setVisibility(View.GONE);
		tvCitiesSingle.setVisibility(View.VISIBLE);
		tvCitiesSingle.setText(recentPlaces.get(AppUtils.getNearestPlaceIndex()).name);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A confirmed place is added to recents, passed back under "places_result", and this
		// screen closes.
		if(requestCode == confirmRequestCode && resultCode == Activity.RESULT_OK)
		{
			PlacesResult placesResult = data.getParcelableExtra("CONFIRM_PLACES_RESULT");
			AppPrefs.addRecentPlace(placesResult);
			Intent returnIntent = new Intent();
			returnIntent.putExtra("places_result", placesResult);
			setResult(Activity.RESULT_OK, returnIntent);
			activity.finish();
		}
		else if(requestCode == confirmRequestCode)
		{
			// If the confirmation was cancelled, the field becomes typeable again, undoing
			// setFocusable(false) from the item click.
			mAutocompleteView.setFocusableInTouchMode(true);
		}
	}

	private void setupAutocomplete(PlacesResult selectedPlace)
	{
		mAutocompleteView.setText("");
		mAutocompleteView.setOnItemClickListener(itemClickListener);

		AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder().setTypeFilter(0).build();
		// A builder with one included point gives zero-size bounds at the city's coordinates,
		// which serve as the autocomplete bias.
		LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
		LatLng cityCenter = new LatLng(selectedPlace.latitude, selectedPlace.longitude);
		boundsBuilder.include(cityCenter);
		LatLngBounds latLngBounds = boundsBuilder.build();
		placesAdapter = new PlaceAutocompleteAdapter(activity, null, latLngBounds, autocompleteFilter, selectedPlace.name, true);
		mAutocompleteView.setAdapter(placesAdapter);
		// The drop-down spans the full screen width in pixels.
		mAutocompleteView.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

		clearSearchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				mAutocompleteView.setText("");
			}
		});
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
		{
			// Focus is removed so no more typing happens while details load. Each exit path below,
			// or onActivityResult, restores focus in touch mode.
			mAutocompleteView.setFocusable(false);
			AppUtils.hideKeyboardFromView(activity, mAutocompleteView);

			if(position < placesAdapter.getCount())
			{
				AutocompletePrediction item = null;
				// Any exception from getItem is swallowed and handled the same as a missing item
				// below.
				try
				{
					item = placesAdapter.getItem(position);
				} catch(Exception ex)
				{
				}

				if(item == null)
				{
					mAutocompleteView.setFocusableInTouchMode(true);
					return;
				}

				final String placeId = item.getPlaceId();
				// The prediction's shortened full text is kept, and it takes priority over the
				// geocoded address once the details arrive.
				selectedAddress = AppUtils.shortenAddress(item.getFullText(null).toString());
				AppUtils.logMessage("Auto", "Autocomplete item selected: " + selectedAddress);

				PlaceDetailsService.getInstance().fetchPlaceDetails(placeId, selectedAddress, new PlaceDetailsListenerAdapter() {
					@Override
					public void onPlaceDetails(PlaceDetailsResponse response)
					{
						if(response == null)
						{
							mAutocompleteView.setFocusableInTouchMode(true);
							return;
						}

						if(response.getResults().length > 0)
						{

							// If selectedAddress is blank, the first result's formatted address is
							// shortened and used instead.
							String address = org.apache.commons.lang.StringUtils.isNotBlank(selectedAddress) ? selectedAddress :
								AppUtils.shortenAddress(response.getResults()[0].getFormatted_address());

							// The same string fills both address parameters, and the coordinates
							// come from the first result only.
							PlacesResult placesResult = new PlacesResult(address, address,
																					   response.getResults()[0].geometry.location.lat, response.getResults()[0].geometry.location.lng);

							Intent returnIntent = new Intent(activity, ConfirmDestinationActivity.class);
							returnIntent.putExtra("CONFIRM_PLACES_RESULT", placesResult);
							startActivityForResult(returnIntent, confirmRequestCode);
						}
						else
						{
							// If the lookup returns no results, nothing is confirmed and the field
							// becomes typeable again.
							mAutocompleteView.setFocusableInTouchMode(true);
						}
					}
				});
			}
		}
	};

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		AppUtils.showShortToast(activity, this.getString(R.string.google_api_client_error) + " " + connectionResult.getErrorMessage());
	}
}
