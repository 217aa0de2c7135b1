/*
 * Lets the user pick an address by panning a map: each time the camera settles, the centre point
 * is reverse geocoded and shown as a two-line address, and a place chosen from the autocomplete
 * list moves the camera there instead. The launching intent's "from" code sets the toolbar title,
 * the search hint, the city restriction and whether a RideService is created. For code 102, nearby
 * drivers are fetched and drawn as car markers after each address update, and the confirm button
 * is disabled when that lookup fails. Confirming returns the camera centre and the shown address,
 * and may also store it in AppPrefs.
 */
package com.telvolio.screens.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.geocoding.PlaceDetailsListener;
import com.telvolio.geocoding.PlaceDetailsListenerAdapter;
import com.telvolio.geocoding.PlaceDetailsService;
import com.telvolio.ride.NoOpRideListener;
import com.telvolio.ride.RideListener;
import com.telvolio.ride.RideService;
import com.telvolio.common.AppUtils;
import com.telvolio.common.CountryDialCodes;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.response.Drivers;
import com.telvolio.models.response.NearByDriversResponse;
import com.telvolio.models.response.PlaceDetailsResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.PlaceAutocompleteAdapter;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CustomMapView;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.util.ArrayList;

/**
 * Map lifecycle events are forwarded to the CustomMapView by hand, and place lookups go through
 * PlaceDetailsService.
 */
public class ConfirmDropOffAddressActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

	@BindView(R.id.bg)
	View bgView;

	@BindView(R.id.toolbarLine)
	View toolbarLine;

	@BindView(R.id.tvFromName)
	AutoFitFontTextView addressTv;

	@BindView(R.id.tvFromAddress)
	FontTextView tvFromAddress;

	@BindView(R.id.tvFenceError)
	FontTextView tvFenceError;

	@BindView(R.id.autocomplete_places)
	AutoCompleteTextView mAutocompleteView;
	@BindView(R.id.tvCitiesSingle)
	FontTextView tvCitiesSingle;
	@BindView(R.id.tvCities)
	Spinner tvCities;
	@BindView(R.id.clearBtn)
	ImageView clearSearchBtn;

	@BindView(R.id.loader)
	ProgressBar loader;

	@BindView(R.id.confirmBtn)
	FontTextView confirmBtn;

	@BindView(R.id.rlNoDriverFound)
	RelativeLayout rlNoDriverFound;
	@BindView(R.id.rlFrom)
	RelativeLayout rlFrom;

	/**
	 * Holds the "point" extra; when it is present, the start coordinate is read from its
	 * "point_latlng" entry.
	 */
	Bundle pointBundle;
	private PlaceAutocompleteAdapter placesAdapter;

	/**
	 * Starting camera target; it stays null without a "point" extra, and onMapReady then falls
	 * back to the stored location.
	 */
	private LatLng initialLatLng;
	//GoogleMap
	private boolean ignoreCameraIdle;
	private GoogleMap map;
	private CustomMapView mapView;
	private ConfirmDropOffAddressActivity activity;
	/**
	 * Read from the "from" extra, defaulting to 0, which takes the final else branch in onCreate.
	 */
	private int requestCode = 0;
	/**
	 * Created only in the 102, 104 and 105 branches of onCreate; the drivers lookup that uses it
	 * runs only for 102.
	 */
	private RideService driverApi;
	private String initialName = "";
	/**
	 * Passed to PlaceAutocompleteAdapter; every branch of onCreate except 101 sets it to true.
	 */
	private boolean fixedCity;
	/**
	 * Replaced in setupAutocomplete by AppUtils.getDefaultPlaces(); the entry at
	 * AppUtils.getNearestPlaceIndex() provides both the city label and the adapter's city.
	 */
	private ArrayList<PlacesResult> cities;


	/**
	 * Each callback posts its work through runOnUiThread because it changes views and the map.
	 */
	private RideListener driversCallback = new NoOpRideListener()
	{

		@Override
		public void onNearbyDriversReceived(final NearByDriversResponse response)
		{
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// A different-region failure is passed on as code 800 with the fence message,
					// so onCodedError shows that text; other failures keep the server's code and
					// message.
					if (!response.isSuccess())
					{
						if (response.isDiffRegion())
						{
							onCodedError(800, getString(R.string.confirm_dropoff_fenceerror));
						}
						else
						{
							onCodedError(response.getCode(), response.getMessage());
						}
						return;
					}
					// On success, hides both error views, shows the address panel, redraws the
					// markers and re-enables confirm with the selected green tint.
					rlNoDriverFound.setVisibility(View.INVISIBLE);
					tvFenceError.setVisibility(View.INVISIBLE);
					rlFrom.setVisibility(View.VISIBLE);
					drawDriverMarkers(response.getDrivers());
					confirmBtn.setEnabled(true);
					confirmBtn.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.btn_green_round_selected));
				}
			});
		}

		@Override
		public void onCodedError(int code, String message)
		{

			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// map is null until onMapReady runs, so the marker clear is guarded.
					if (map != null) {map.clear();}
					rlNoDriverFound.setVisibility(View.VISIBLE);
					rlFrom.setVisibility(View.INVISIBLE);
					confirmBtn.setEnabled(false);
					confirmBtn.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_background_sqr_inactive));

					// Only code 800 shows its message in tvFenceError; any other code hides it and
					// leaves just the no-driver panel.
					if (code == 800)
					{
						tvFenceError.setText(message);
						tvFenceError.setVisibility(View.VISIBLE);
					}
					else
					{
						tvFenceError.setVisibility(View.INVISIBLE);
					}
				}
			});
		}

		@Override
		public void onUnauthorized()
		{
			// The logout runs on the UI thread, and only when the activity reference has been set
			// in onCreate.
			if (activity != null)
			{
				activity.runOnUiThread(new Runnable()
				{

					@Override
					public void run()
					{
						AppUtils.logout(activity);
					}
				});
			}
		}

	};

	@OnClick({R.id.confirmBtn, R.id.autocomplete_places})
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.autocomplete_places:
			mAutocompleteView.requestFocus();
			break;
		case R.id.confirmBtn:
			// While the label still shows the placeholder text, no result is set, so the activity
			// finishes with the default RESULT_CANCELED.
			if (!addressTv.getText().toString().equalsIgnoreCase(getString(R.string.confirm_dropoff_address)))
			{
				// The coordinate comes from the camera centre at the moment of confirming, not
				// from the geocoder, and the description joins both label lines with ", ".
				PlacesResult newLocation = new PlacesResult("DropOffAddress", addressTv.getText().toString() + ", " + tvFromAddress.getText().toString(),
						map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
				// Depending on the mode, the same address and point are also stored in AppPrefs,
				// with the full address as the name and an empty second field.
				if(requestCode == 102) { AppPrefs.setPickUpLocation(new PlacesResult(addressTv.getText().toString() + ", " + tvFromAddress.getText().toString(), "", map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude)); }
				else if (requestCode == 105) { AppPrefs.setPickUpReschedule(new PlacesResult(addressTv.getText().toString() + ", " + tvFromAddress.getText().toString(), "", map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude)); }
				else if (requestCode == 104) { AppPrefs.setDropOffReschedule(new PlacesResult(addressTv.getText().toString() + ", " + tvFromAddress.getText().toString(), "", map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude)); }
				Intent returnIntent = new Intent();
				returnIntent.putExtra("CONFIRM_DROPOFF_ADDRESS_RESULT", newLocation);
				setResult(RESULT_OK, returnIntent);
			}
			activity.finish();
			break;
		}

	}


	/**
	 * Views must be bound before anything uses them, and setupMap registers the map callback
	 * before the extras are read.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		setContentView(R.layout.activity_confirm_drop_off_address);
		ButterKnife.bind(this);
		activity = this;
		bgView.setBackground(AppUtils.tintDrawableAccent(activity, R.drawable.rectangle_1));
		toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
		setupMap(savedInstanceState);
		this.requestCode = getIntent().getIntExtra("from", 0);
		loader.getIndeterminateDrawable().setColorFilter(AppUtils.getAccentColor(), PorterDuff.Mode.MULTIPLY);
		confirmBtn.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));

		// Read before the branches; each branch dereferences it only after checking that the
		// "point" extra exists.
		pointBundle = getIntent().getParcelableExtra("point");
		// The branches differ only in title, search hint, fixedCity and whether driverApi is
		// created.
		if (requestCode == 101)
		{
			setupToolbar(getString(R.string.confirmdropoffaddressactivity_toolbar_title), true);
			if (getIntent().hasExtra("point"))
			{
				initialLatLng = pointBundle.getParcelable("point_latlng");
				initialName = getIntent().getStringExtra("name");
				mAutocompleteView.setHint(getString(R.string.search_drop_off));
			}
		}
		else if (requestCode == 104){
			setupToolbar(getString(R.string.confirmdropoffaddressactivity_toolbar_title), true);
			mAutocompleteView.setHint(getString(R.string.search_drop_off));
			fixedCity = true;
			if (getIntent().hasExtra("point"))
			{
				initialLatLng = pointBundle.getParcelable("point_latlng");
				initialName = getIntent().getStringExtra("name");
			}
			driverApi = new RideService();
		}
		else if (requestCode == 105){
			setupToolbar(getString(R.string.confirm_pickup), true);
			mAutocompleteView.setHint(getString(R.string.search_pickup));
			fixedCity = true;
			if (getIntent().hasExtra("point"))
			{
				initialLatLng = pointBundle.getParcelable("point_latlng");
				initialName = getIntent().getStringExtra("name");
			}
			driverApi = new RideService();
		}
		else if (requestCode == 102){
			setupToolbar(getString(R.string.confirm_pickup), true);
			mAutocompleteView.setHint(getString(R.string.search_pickup));
			fixedCity = true;
			if (getIntent().hasExtra("point"))
			{
				initialLatLng = pointBundle.getParcelable("point_latlng");
				initialName = getIntent().getStringExtra("name");
			}
			driverApi = new RideService();
		}
		else {
			setupToolbar(getString(R.string.confirm_destination_title), true);
			fixedCity = true;
			mAutocompleteView.setHint(getString(R.string.search_location));
			if (getIntent().hasExtra("point"))
			{
				initialLatLng = pointBundle.getParcelable("point_latlng");
				initialName = getIntent().getStringExtra("name");
			}
		}


		// Needs fixedCity from the branches above, because setupAutocompleteAdapter passes it on.
		setupAutocomplete();
	}

	/**
	 * The MapView requires each lifecycle event to be forwarded; on the way down it is told before
	 * super, and on start it is told after.
	 */
	@Override
	protected void onDestroy()
	{
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		mapView.onLowMemory();
		super.onLowMemory();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		mapView.onStart();
	}

	@Override
	protected void onStop()
	{
		mapView.onStop();
		super.onStop();
	}

	@Override
	protected void onPause()
	{
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// The map's own state is saved in a nested bundle under "mapViewSaveState", which setupMap
		// reads back on recreation.
		Bundle mapViewSaveState = new Bundle(outState);
		mapView.onSaveInstanceState(mapViewSaveState);
		outState.putBundle("mapViewSaveState", mapViewSaveState);
		super.onSaveInstanceState(outState);
	}

	/**
	 * hideLoading and showLoading toggle the spinner and make confirm unclickable while an address
	 * lookup is pending.
	 */
	private void hideLoading()
	{
		loader.setIndeterminate(false);
		confirmBtn.setClickable(true);
	}

	private void showLoading()
	{
		loader.setIndeterminate(true);
		confirmBtn.setClickable(false);
	}

	private void createSpinnerAnimation()
	{
		// Rotates a full turn about the view's centre every 700 ms at a constant rate, repeating
		// indefinitely.
		RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		rotate.setDuration(700);
	}


	/**
	 * Resolves a picked suggestion to coordinates through PlaceDetailsService, then recentres the
	 * map with moveToPlace.
	 */
	private AdapterView.OnItemClickListener suggestionClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int position, long id)
		{
			// Guards against a position beyond the adapter's current item count.
			if (position < placesAdapter.getCount())
			{
				final AutocompletePrediction suggestion = getSuggestion(position);
				if (suggestion == null) { return; }
				final String placeid = suggestion.getPlaceId();
				 // Stored in a field so the asynchronous details callback below can use the
				 // shortened suggestion text.
				 selectedAddress = suggestion.getFullText(null).toString();
				selectedAddress = AppUtils.shortenAddress(selectedAddress);

				AppUtils.logMessage("Auto", "Autocomplete item selected: " + selectedAddress);

				// resolve address here..!

				PlaceDetailsService.getInstance().fetchPlaceDetails(placeid, selectedAddress, new PlaceDetailsListenerAdapter()
				{
					@Override
					public void onPlaceDetails(PlaceDetailsResponse response)
					{
						if (response != null && response.getResults().length > 0)
						{
							// Prefers the suggestion's text and falls back to the shortened
							// formatted address of the first result when that text is blank.
							String name = org.apache.commons.lang.StringUtils.isNotBlank(selectedAddress) ? selectedAddress : AppUtils.shortenAddress(response.getResults()[0].getFormatted_address());
							PlacesResult place = new PlacesResult(
									name,
									"",
									response.getResults()[0].geometry.location.lat,
									response.getResults()[0].geometry.location.lng
							);
							moveToPlace(place);
						}
					}
				});
			}
		}

		// Any exception from the adapter becomes null, and the click handler then returns without
		// a lookup.
		private AutocompletePrediction getSuggestion(int position)
		{
			AutocompletePrediction autocompletePrediction = null;
			try
			{
				autocompletePrediction = placesAdapter.getItem(position);
			}catch (Exception e){}
			return autocompletePrediction;
		}
	};

	//GoogleMap
	private void setupMap(Bundle savedInstanceState)
	{
		// The saved map state is null on first creation; otherwise it is the nested bundle written
		// by onSaveInstanceState.
		mapView = (CustomMapView) findViewById(R.id.confirmMapFragment);
		Bundle mapViewSavedInstanceState = savedInstanceState != null ? savedInstanceState.getBundle("mapViewSaveState") : null;
		mapView.onCreate(mapViewSavedInstanceState);
		try
		{
			// A failure here is only printed; the async map request still goes ahead.
			MapsInitializer.initialize(getApplicationContext());
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		mapView.getMapAsync(mapReadyCallback);
	}

	private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback()
	{

		@Override
		public void onMapReady(GoogleMap googleMap)
		{


			// Nothing is set up when the activity reference is missing.
			if (activity == null) { return; }

			map = googleMap;
			AppUtils.disableMapControls(map);
			mapView.setGoogleMap(map);

			Double lat;
			Double lng;

			// When the given name is the generic pickup or drop-off label, the stored location is
			// used instead of the passed coordinate.
			if (initialName.equalsIgnoreCase(getString(R.string.placesscreen_pickup)) || initialName.equalsIgnoreCase(getString(R.string.placesscreen_dropoff)))
			{
				lat = AppPrefs.getLatitude();
				lng = AppPrefs.getLongitude();
			}
			else
			{
				if (initialLatLng != null)
				{
					lat = initialLatLng.latitude;
					lng = initialLatLng.longitude;
				}
				else
				{
					lat = AppPrefs.getLatitude();
					lng = AppPrefs.getLongitude();
				}
			}


			Log.e("mlattitude",String.valueOf(lat));
			Log.e("logitude",String.valueOf(lng));
			moveCamera(lat, lng);
		}
	};

	/**
	 * Zoom 16 is used both here and in moveToPlace; the idle listener is attached only once the
	 * map has its first position.
	 */
	private void moveCamera(double latitude, double longitude)
	{
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0f);
		map.moveCamera(update);
		map.setOnCameraIdleListener(cameraIdleListener);
	}

	private GoogleMap.OnCameraIdleListener cameraIdleListener = new GoogleMap.OnCameraIdleListener()
	{

		@Override
		public void onCameraIdle()
		{
			// A normal pan shows the spinner and reverse geocodes the centre; a programmatic move
			// from moveToPlace only resets the flag.
			if (!ignoreCameraIdle)
			{
				showLoading();
				fetchAddress(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
			}
			else
			{
				ignoreCameraIdle = false;
			}
		}
	};


	/**
	 * The coordinates are passed to the geocoder as decimal strings.
	 */
	private void fetchAddress(double latitude, double longitude)
	{
		PlaceDetailsService.getInstance().resolveAddress(geocodeCallback, "" + latitude, "" + longitude);
	}


	private PlaceDetailsListener geocodeCallback = new PlaceDetailsListenerAdapter()
	{

		@Override
		public void onError(String msg)
		{
			// Hides the spinner and shows the error text, prefixed with "" so a null message
			// prints as "null".
			hideLoading();
			AppUtils.logMessage("Address error", "" + msg);
			AppUtils.showShortToast(activity, "" + msg);
		}

		@Override
		public void onAddressResolved(final String rawAddress)
		{
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					String address = rawAddress;
					hideLoading();
					if (org.apache.commons.lang.StringUtils.isNotBlank(address))
					{
						// Semicolons become comma separators, so the split below treats each part
						// as a segment.
						if (address.contains(";"))
						{
							address = address.replace(";", ", ");
						}

						// Splits the address at its last comma: the tail, trimmed, becomes the
						// second line, and the rest with every comma removed becomes the first.
						// For example, "Main St, Springfield; Region" becomes "Main St,
						// Springfield, Region", giving "Main St Springfield" and "Region". With no
						// comma, lastIndexOf returns -1, so the first line is empty and the whole
						// address goes on the second.
						String primary = address.substring(0, Math.max(0, address.lastIndexOf(','))).replace(",", "");
						String secondary = address.substring(address.lastIndexOf(',') + 1);
						secondary = secondary.trim();
						addressTv.setText(primary);
						tvFromAddress.setText(secondary);
					}
					// In mode 102, nearby drivers are refreshed after each resolved pan, even when
					// the address was blank.
					if (requestCode == 102) { refreshNearbyDrivers(); }
				}
			});
		}
	};

	/**
	 * Camera centre of the last drivers request; it starts null, so the first refresh always
	 * fetches.
	 */
	private LatLng lastDriversLatLng;

	private void refreshNearbyDrivers()
	{

		if (AppUtils.isNetworkAvailable(activity, false))
		{
			if (map != null && map.getCameraPosition().target != null)
			{
				// The position is stored before the request is sent, so a failed request is not
				// retried until the camera moves another 100 metres.
				LatLng location = lastDriversLatLng;
				// Only reload drivers once the camera has moved more than 100 metres
				if (location == null || AppUtils.distanceMeters(location.latitude, location.longitude, map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude) > 100.0f)
				{
					lastDriversLatLng = new LatLng(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
					createSpinnerAnimation();
					driverApi.fetchNearbyDrivers(driversCallback, activity, map.getCameraPosition().target.latitude + "", map.getCameraPosition().target.longitude + "");
				}
			}
		}
	}

	/**
	 * Clears every map overlay, then adds one car marker per driver, with the position parsed from
	 * the driver's string coordinates; a null or empty list leaves the map blank.
	 */
	private void drawDriverMarkers(ArrayList<Drivers> partners)
	{

		if (map != null)
		{
			map.clear();
			if (partners != null && partners.size() > 0)
			{
				AppUtils.logMessage("Total Partners: ", partners.size() + "");
				for (Drivers part : partners)
				{
					AppUtils.logMessage("Partner Name : ", part.getDriver().getFull_name() + "");
					BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_car);
					LatLng latLng = new LatLng(Double.parseDouble(part.getDriver().getCurrent_lat()), Double.parseDouble(part.getDriver().getCurrent_lng()));
					map.addMarker(new MarkerOptions().position(latLng).icon(icon));
				}
			}
		}
	}
	// AutoCompleteForMap
	private String selectedAddress;

	/**
	 * The field starts unfocusable so the keyboard does not open on entry; the first touch makes
	 * it focusable, and returning false lets the touch place the cursor as usual.
	 */
	private void setupAutocomplete()
	{

		mAutocompleteView.setText("");
		mAutocompleteView.setOnItemClickListener(suggestionClickListener);
		mAutocompleteView.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{

			@Override
			public void onFocusChange(View arg0, boolean hasFocus)
			{
				if (activity != null)
				{

					if (hasFocus)
					{
						// Keeps the soft keyboard open while the search field has focus.
						activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
					}
					else
					{
						AppUtils.hideKeyboardFromView(activity, mAutocompleteView);
					}
				}
			}
		});

		mAutocompleteView.setFocusable(false);
		AppUtils.hideKeyboardFromView(activity, mAutocompleteView);
		mAutocompleteView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent event)
			{
				mAutocompleteView.setFocusable(true);
				mAutocompleteView.setFocusableInTouchMode(true);
				return false;
			}
		});

		cities = new ArrayList<PlacesResult>();
		cities = AppUtils.getDefaultPlaces();

		showCityName();

		setupAutocompleteAdapter(cities.get(AppUtils.getNearestPlaceIndex()));
	}

	/**
	 * Both city views are hidden, but the single label still receives the nearest city's name.
	 */
	private void showCityName()
	{
		tvCities.setVisibility(View.GONE);
		tvCitiesSingle.setVisibility(View.GONE);
		tvCitiesSingle.setText(cities.get(AppUtils.getNearestPlaceIndex()).name);
	}


	// Sets up the adapter that retrieves place suggestions, limited to the user's country
	// and biased towards the stored location.
	private void setupAutocompleteAdapter(final PlacesResult city)
	{
		// The same click listener is attached again, so calling this on its own is enough to
		// rewire suggestions.
		mAutocompleteView.setText("");
		mAutocompleteView.setOnItemClickListener(suggestionClickListener);
		String actualPhone = AppPrefs.getUser().getActualPhone();
		// Numbers starting with "1" look up the one-digit prefix, and all others the first two
		// digits; for example "15551234" looks up "1" and "4420..." looks up "44". A number
		// starting with "92" is then forced to "PK".
		String country = CountryDialCodes.getCountryCode(actualPhone.startsWith("1") ? actualPhone.substring(0, 1) : actualPhone.substring(0, 2));
		country = AppPrefs.getUser().getActualPhone().startsWith("92") ? "PK" : country;
		AutocompleteFilter filter = new AutocompleteFilter.Builder().setCountry(country).setTypeFilter(AutocompleteFilter.TYPE_FILTER_NONE).build();
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		// The bias bounds contain only the stored location, so they span a single point.
		builder.include(new LatLng(AppPrefs.getLatitude(),AppPrefs.getLongitude()));
		placesAdapter = new PlaceAutocompleteAdapter(activity, null, builder.build(), filter, city.name, fixedCity);
		mAutocompleteView.setAdapter(placesAdapter);

		mAutocompleteView.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);

		clearSearchBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mAutocompleteView.setText("");
			}
		});
	}

	/**
	 * Fills the labels with the same last-comma split used for geocoded addresses, then animates
	 * the camera there over 1000 ms.
	 */
	private void moveToPlace(final PlacesResult place)
	{
		if (activity != null)
		{
			if (place != null && map != null)
			{
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						AppUtils.hideKeyboardFromView(activity, mAutocompleteView);
						// The camera move below must not trigger another address lookup
						ignoreCameraIdle = true;
						mAutocompleteView.setText("");
						mAutocompleteView.clearFocus();
						mAutocompleteView.setFocusable(false);
						String primary = place.name.substring(0, Math.max(0, place.name.lastIndexOf(','))).replace(",", "");
						String secondary = place.name.substring(place.name.lastIndexOf(',') + 1);
						secondary = secondary.trim();
						addressTv.setText(primary);
						tvFromAddress.setText(secondary);
						// Panning is blocked during the animation so the user cannot fight it;
						// onFinish re-enables panning, and onCancel re-enables every gesture.
						map.getUiSettings().setScrollGesturesEnabled(false);

						map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.latitude, place.longitude), 16), 1000, new GoogleMap.CancelableCallback()
						{
							@Override
							public void onCancel()
							{
								map.getUiSettings().setAllGesturesEnabled(true);
							}

							@Override
							public void onFinish()
							{
								map.getUiSettings().setScrollGesturesEnabled(true);
								// The idle event after this move skips the geocode, which would
								// have refreshed drivers, so mode 102 refreshes them here.
								if(requestCode == 102){ refreshNearbyDrivers(); }
							}
						});

					}
				});
			}
		}
	}


	/**
	 * Required by GoogleApiClient.OnConnectionFailedListener; connection failures get no handling.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult arg0)
	{

	}

}
