/*
 * Shows the user's scheduled trips in a RecyclerView hosted by TripHistoryActivity, fetching them
 * through ApiService and appending them to the list behind a ScheduleAdapter. onViewCreated casts
 * the host, sets the toolbar title and calls setupViews, which builds the service, list, adapter,
 * layout manager and scroll listener before the first fetchTrips call. Each result comes back
 * through the callback, which drops it when the fragment has no activity or view and otherwise
 * moves to the UI thread to hide the loader and either append rows or reveal the empty-state
 * layout. ButterKnife fills the annotated views in onCreateView, and onDestroyView clears them
 * again.
 */
package com.telvolio.screens.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.ScheduleTripsData;
import com.telvolio.models.response.ScheduleTripsResponse;
import com.telvolio.screens.activities.TripHistoryActivity;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.adapters.ScheduleAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;

import java.util.ArrayList;

public class ScheduleTripFragment extends Fragment {
    /**
     * Found by id in setupViews rather than through ButterKnife, so unbinding does not clear it.
     */
    private RecyclerView recyclerView;

    private ApiService tripService;
    /**
     * Paging state read and written by the scroll listener: currentPage starts at 1, and loading
     * starts true so the listener first waits for the list to grow before it may ask for more.
     */
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int visibleThreshold = 10;
    /**
     * Scratch values recomputed on every scroll event; they hold no state between events.
     */
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    private LinearLayoutManager layoutManager;
    /**
     * Passed to the adapter in setupViews; the callback appends to it and then calls
     * notifyDataSetChanged so new rows are drawn.
     */
    private ArrayList<ScheduleTripsData> trips;
    private ScheduleAdapter adapter;
    /**
     * Set in onViewCreated; until then it is null and the callback ignores responses.
     */
    private TripHistoryActivity activity;
    @BindView(R.id.ivNodate)
    ImageView ivNodata;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.noDataIv)
    LinearLayout noDataIv;
    private Unbinder unbinder;

    private ApiResponseListenerAdapter callback = new ApiResponseListenerAdapter() {
        @Override
        public void onScheduleTripsLoaded(final ScheduleTripsResponse response) {
            // A response can arrive after the view is destroyed, when getView is null and the
            // bound fields have been cleared by unbind, so it is dropped.
            if (activity == null || getView() == null) return;
            // The bound views are only touched on the UI thread, so the handling is posted through
            // the activity.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loader.setVisibility(View.GONE);
                    if (response.isSuccess()) {
                        // A successful but empty response shows the empty-state layout and leaves
                        // any rows already in the list untouched.
                        if (response.getData().size() > 0) {
                            noDataIv.setVisibility(View.GONE);
                            trips.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData();
                        }
                    } else {
                        showNoData();
                    }
                }
            });
        }

        @Override
        public void onStringResult(final String message) {
            if (activity == null || getView() == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loader.setVisibility(View.GONE);
                    DialogManager.INSTANCE.showSnackbar(activity, noDataIv, message);
                }
            });
        }
    };
    /**
     * Page count the scroll listener compares currentPage against before it fetches more.
     */
    private int totalPages;

    private void fetchTrips() {
        // The null check covers calls made while the view is unbound; the request itself carries
        // no page number.
        if (loader != null) loader.setVisibility(View.VISIBLE);
        tripService.getScheduledTrips(activity, callback);
    }

    private void showNoData() {
        noDataIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_schedule_trip, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // adapter is created in setupViews, which runs from onViewCreated before onResume, so it
        // is set by this point.
        adapter.notifyDataSetChanged();
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a TripHistoryActivity; any other host throws ClassCastException here.
        activity = (TripHistoryActivity) getActivity();
        activity.setToolbarTitle(getString(R.string.triphistoryfragment_toolbar_title));
        setupViews(view);
    }

    private void setupViews(View view) {
        tripService = new ApiService();
        recyclerView = (RecyclerView) view.findViewById(R.id.historyRV);
        ivNodata.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.background_circle_bg));
        loader.getIndeterminateDrawable().
                setColorFilter(AppUtils.getAccentColor(), PorterDuff.Mode.MULTIPLY);
        // A fresh list per created view keeps rows from an earlier view from being shown twice
        // after the fragment is recreated.
        trips = new ArrayList<ScheduleTripsData>();

        adapter = new ScheduleAdapter(activity, trips);
        adapter.setListener(new ScheduleAdapter.ScheduleClickListener() {
            @Override
            public void onScheduleSelected(int position, View v, ScheduleTripsData obj) {
                Navigator.getInstance().openScheduledTrip(activity, obj);
                // The history screen closes once the scheduled trip is opened.
                activity.finish();

            }
        });

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Requests the next page once the list is scrolled close to its end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Clears the loading flag once the item count passes the count recorded at the
                // last fetch, meaning the previous page has landed.
                if (loading) {
                    if (totalItemCount > previousTotalItemCount) {
                        loading = false;
                        previousTotalItemCount = totalItemCount;
                    }
                }

                // Fires near the end of the list: with 30 items, 8 attached rows and the first
                // visible at position 12, 30 - 8 = 22 is at most 12 + 10 = 22, so it triggers.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    if (currentPage < totalPages) {
                        currentPage += 1;
                        fetchTrips();
                        // Set after the request so further scroll events do nothing until the item
                        // count grows again.
                        loading = true;
                    }
                }
            }
        });


        // Initial load, with currentPage still 1.
        fetchTrips();

    }
}
