/*
 * Hosts the main screen: a navigation drawer built from a string array and accent-tinted icons, a
 * fragment container that starts on HomeFragmentNew, and watchers for network and location
 * changes. onCreate binds views, builds the drawer and shows the current fragment, restoring it
 * from saved state when there is any, then may ask the server for a pending trip. A trip-status
 * reply comes back through TripStatusCallback, moves to the UI thread, waits for the socket to
 * connect if needed, then opens the feedback or trip screen and finishes this activity. The
 * connectivity receiver is registered in onResume and unregistered in onPause, so it only runs
 * while the activity is resumed.
 */
package com.telvolio.screens.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import android.content.BroadcastReceiver;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.UpdateRegIDResponse;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.fragments.HomeFragmentNew;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.adapters.DrawerAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

	// Data members
	public int[] menuIcons = new int[] { R.drawable.menu_icon_booknow,
			R.drawable.menu_icon_payment, R.drawable.menu_icon_history,
			R.drawable.menu_icon_wallet, R.drawable.menu_icon_refcode,
			R.drawable.ic_globe,
			R.drawable.menu_icon_support};
	/**
	 * When false, pressing back with the drawer closed returns to home through the drawer adapter
	 * instead of leaving the activity.
	 */
	public boolean canGoBack = true;
	// UI components
	public RecyclerView recyclerView;
	public ActionBarDrawerToggle drawerToggle;
	public String[] navDrawerItems;
	public DrawerLayout drawerLayout;
	public DrawerAdapter drawerAdapter;

	/**
	 * Set to this in onCreate. The nested callbacks reach the activity through it, and the promo
	 * listener returns early while it is still null.
	 */
	MainActivity activity;
	@BindView(R.id.toolbarLine)
	View toolbarLine;

	// Internal Vars
	private Fragment currentFragment;
	private ApiService tripRepository;
	private ProgressDialog progressDialog;
	private Navigator navigator;
	private EventBus eventBus = EventBus
			.getDefault();

	// Callbacks
	private ApiResponseListenerAdapter promoApiListener = new ApiResponseListenerAdapter() {
		@Override
		public void onPromoLoaded(final GetPromoResponse getPromoResponse) {
			// A promo reply that arrives before onCreate has set activity is dropped. The toast is
			// posted with runOnUiThread because toasts must be shown from the main thread.
			if (activity == null) return;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AppUtils.showShortToast(activity,
							getPromoResponse.getMessage());
				}
			});
		}

	};
	/**
	 * Static nested callback that receives the trip-status reply requested by checkPendingTrip.
	 */
	private TripStatusCallback tripCallback =new TripStatusCallback(this);
	/**
	 * Overwritten from the launch intent in checkPendingTrip, defaulting to true. When false,
	 * trip-status replies are ignored.
	 */
	boolean navigateToBooking = true;
	private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {


		@Override
		public void onReceive(final Context context, Intent intent) {
			// GPS and provider changes toggle the GPS dialog. The only other registered action,
			// the connectivity change, drives the blocking internet-error dialog.
			if (intent.getAction().equalsIgnoreCase("android.location.GPS_ENABLED_CHANGE") || intent.getAction().equalsIgnoreCase(LocationManager.PROVIDERS_CHANGED_ACTION)) {
				if (!AppUtils.isLocationEnabled(activity)) {
					DialogManager.INSTANCE.showGpsDialog(activity);
				} else {
					DialogManager.INSTANCE.dismissGpsDialog();
				}
			} else {
				// The blocking dialog stays up while offline. CONNECTIVITY_CONNECTED is posted on
				// the default EventBus after every connectivity change, whether or not the network
				// is now available.
				if (AppUtils.isNetworkAvailable(context,false)) {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				} else {
					progressDialog.show();
				}
				eventBus.post("CONNECTIVITY_CONNECTED");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activity = this;
		ButterKnife.bind(this);

		toolbarLine.setBackgroundColor(AppUtils.getAccentColor());

		tripRepository = new ApiService();
		// Non-cancelable, indeterminate dialog, shown by connectivityReceiver as an offline
		// blocker.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getString(R.string.internet_error));

		navigator = Navigator.getInstance();
		// Runs before setupDrawer, which hands getToolbar() to the drawer toggle.
		initHelpers();
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerMainActivity);

		// The drawer's labels come from this array and its icons from menuIcons. DrawerAdapter
		// receives both side by side, and loadDrawables keeps each icon at its index.
		navDrawerItems = getResources().getStringArray(R.array.navDrawerItems);
		Drawable[] drawables = loadDrawables(menuIcons);

		drawerAdapter = new DrawerAdapter(navDrawerItems, drawables, activity);
		recyclerView.setAdapter(drawerAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// START THE OPERATIONS
		setupDrawer();
		// On a first launch home is shown. After recreation, the fragment stored under
		// CurrentFragment in onSaveInstanceState is put back into the container.
		if (savedInstanceState == null) {
			currentFragment = new HomeFragmentNew();
			replaceFragment();
			setCanGoBack(true);
		} else {
			currentFragment = getSupportFragmentManager().getFragment(
					savedInstanceState, "CurrentFragment");
			replaceFragment();
			if (currentFragment instanceof HomeFragmentNew) setCanGoBack(true);
		}
		checkPendingTrip();


	}

	private void checkPendingTrip() {
		// Both flags are read from the launch intent. The trip lookup runs only when
		// CALL_PENDING_API is true and the network is available. NAVIGATE_TO_BOOKING_SCREEN
		// defaults to true when the extra is absent.
		boolean callPendingApi = getIntent() != null && getIntent().getBooleanExtra("CALL_PENDING_API", false);
		navigateToBooking = getIntent() != null && getIntent().getBooleanExtra("NAVIGATE_TO_BOOKING_SCREEN", true);

		if (AppUtils.isNetworkAvailable(this, true) && callPendingApi){
			AppUtils.logMessage("checkPendingTrip","called");

			tripRepository.getTripStatus(tripCallback, activity
			);}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog does not outlive the activity's window.
		if (progressDialog != null) progressDialog.dismiss();
	}

	@Override
	public void onEvent(String event) {
		super.onEvent(event);
		// Only the fragment currently in containerView is notified, and only when it is the home
		// fragment.
		Fragment fragment = activity.getSupportFragmentManager()
				.findFragmentById(R.id.containerView);
		if (fragment instanceof HomeFragmentNew)
			((HomeFragmentNew) fragment).onConnectivityChanged(event);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer. Otherwise it leaves only when canGoBack is true, and
		// returns to home via the drawer adapter when it is false.
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		} else if (canGoBack) {
			super.onBackPressed();
		} else {
			drawerAdapter.openHome();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the current fragment under the same key that onCreate reads back with getFragment.
		getSupportFragmentManager().putFragment(outState, "CurrentFragment",
				currentFragment);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh filter and registration on every resume, paired with the single unregister in
		// onPause.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction("android.location.GPS_ENABLED_CHANGE");
		intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);

		registerReceiver(connectivityReceiver, intentFilter);
		navigator.onActivityResumed(activity);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When this request returns, location is checked again: still off shows the GPS dialog
		// again, while on lets the navigator continue.
		if (requestCode == 9090) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			if (!AppUtils.isLocationEnabled(activity)) {
				DialogManager.INSTANCE.showGpsDialog(activity);
			} else {
				Navigator.getInstance().onLocationEnabled(activity);
			}
		} else if (requestCode == 201) {
			// Only RESULT_OK is handled. The chosen place goes to the home fragment, if that is
			// the fragment currently shown.
			switch (resultCode) {
				case RESULT_OK:
					// Get the user's selected place from the Intent.
					PlacesResult selectedPlacesResult = data.getParcelableExtra("places_result");
					Fragment fragment = getSupportFragmentManager()
							.findFragmentById(R.id.containerView);
					if (fragment instanceof HomeFragmentNew)
						((HomeFragmentNew) fragment).setPickupPlace(selectedPlacesResult);
					break;
			}
		} else if (requestCode == 142) {// login result
			if (resultCode == RESULT_OK) {
				Navigator.getInstance().onLoginSuccess(activity);

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(connectivityReceiver);
		navigator.onActivityPaused(activity);
	}

	void setupDrawer() {
		// Each time the drawer opens, the adapter is told its data changed and the keyboard is
		// hidden so it does not cover the list.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(), R.string.app_name, R.string.app_name) {
			@Override
			public void onDrawerOpened(View view) {
				super.onDrawerOpened(view);
				drawerAdapter.notifyDataSetChanged();
				drawerLayout.invalidate();
				AppUtils.hideKeyboard(activity);
			}
		};


		// The arrow uses the same accent color as the toolbar line and menu icons. syncState
		// matches the icon to the drawer's current open state.
		drawerToggle.getDrawerArrowDrawable().setColor(AppUtils.getAccentColor());
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();
	}

	void initHelpers() {
		setupToolbar();
		setupActivity(this);
	}

	/**
	 * Shows the line below the toolbar.
	 */
	public void showToolbarLine() {
		toolbarLine.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads passed resource Ids as drawables tinted with the accent color.
	 */
	private Drawable[] loadDrawables(int[] resIds) {
		// Each drawable is tinted with SRC_IN, which keeps its shape but replaces its colors with
		// the accent color.
		Drawable[] drawables = new Drawable[resIds.length];
		for (int i = 0; i < resIds.length; ++i) {
			Drawable drawable = activity.getResources().getDrawable(resIds[i]);
			drawable.setColorFilter(new PorterDuffColorFilter(AppUtils.getAccentColor(),
					PorterDuff.Mode.SRC_IN));
			drawables[i] = drawable;
		}
		return drawables;
	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

	public void setCanGoBack(boolean canGoBack) {
		this.canGoBack = canGoBack;
	}

	/**
	 * Replaces whatever is in containerView with currentFragment, so currentFragment must be set
	 * before calling.
	 */
	private void replaceFragment() {

		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.containerView, currentFragment, null);
		transaction.commit();

	}

	private void handleTripStatus(TripStatusResponse response) {
		// Status "feedback" or "finished", compared case-insensitively, opens feedback, and any
		// other status opens the trip screen. In both cases the response is saved first and this
		// activity finishes.
		if (response.getData().getStatus().equalsIgnoreCase("feedback") ||response.getData().getStatus().equalsIgnoreCase("finished") ) {
			AppPrefs.setTripStatus(response);
			navigator.openFeedbackScreen(activity);
			activity.finish();
		}else {
			AppPrefs.setTripStatus(response);
			navigator.openTripScreen(activity);
			activity.finish();
		}
	}



	/**
	 * Unlike handleTripStatus, this ignores the status value and keeps the activity open.
	 */
	public void showTripStatus(final TripStatusResponse response) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppPrefs.setTripStatus(response);
				Navigator.getInstance().openTripScreen(activity);
			}
		});
	}
	/**
	 * Static nested, so it reaches the activity only through its own field rather than through an
	 * implicit outer reference. The runnable and retry callback below follow the same pattern.
	 */
	static class TripStatusCallback extends ApiResponseListenerAdapter{
		final  MainActivity activity;

		TripStatusCallback(MainActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onTripStatus(TripStatusResponse tripStatusResponse) {
			// activity.activity is the field set in onCreate. The reply is moved onto the UI
			// thread before any navigation.
			activity.activity.runOnUiThread(new TripStatusRunnable(this, tripStatusResponse));
		}

		static class TripStatusRunnable implements Runnable{
			final TripStatusCallback callback;
			final TripStatusResponse response;

			TripStatusRunnable(TripStatusCallback callback, TripStatusResponse tripStatusResponse) {
				this.callback = callback;
				this.response = tripStatusResponse;
			}

			@Override
			public void run() {
				// Replies without data are dropped, as are all replies when the launch intent
				// turned navigation off.
				if (response.getData() != null && callback.activity.navigateToBooking) {
					if (!SocketManager.getInstance().isConnected()) {
						// Navigation is deferred until connect reports back through
						// RetryCallback.
						SocketRequests.getInstance().connect(new RetryCallback(this));
					} else {
						callback.activity.handleTripStatus(response);
					}
				}
			}

			static class RetryCallback  implements StringCallback{
				final TripStatusRunnable runnable;

				RetryCallback(TripStatusRunnable runnable) {
					this.runnable = runnable;
				}

				@Override
				public void onStringReceived(String s) {
					// The string that connect reports is not read. Receiving it is enough to
					// proceed with navigation.
					runnable.callback.activity.handleTripStatus(runnable.response);
				}
			}
		}

		@Override
		public void onStringResult(final String s) {
			activity.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Error text is only logged, on the UI thread. No dialog or retry follows.
					AppUtils.logMessage("onError",s);
				}
			});
		}

		/**
		 * Registration-id updates are ignored on this screen.
		 */
		@Override
		public void onRegIdUpdated(UpdateRegIDResponse updateRegIDResponse) {

		}
	}
}
