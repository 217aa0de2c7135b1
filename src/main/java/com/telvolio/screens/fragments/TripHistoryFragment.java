/*
 * Lists the user's past trips page by page in a RecyclerView inside TripHistoryActivity, fetched
 * through ApiService and appended to the list behind a HistoryAdapter. setupViews resets the
 * paging state, builds the list and adapter, installs a scroll listener that asks for the next
 * page near the end of the list, and requests page 1. The callback records the total page count
 * from each non-empty successful response and appends its rows; an empty page, a failed response
 * or a text result rolls the page counter back through onPageFailed so the same page can be
 * requested again. Tapping a row opens the trip's details unless it is cancelled or has no
 * invoice.
 */
package com.telvolio.screens.fragments;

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
import com.telvolio.models.data.TripHistoryData;
import com.telvolio.models.response.TripHistoryResponse;
import com.telvolio.screens.activities.TripHistoryActivity;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.adapters.HistoryAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;

import java.util.ArrayList;

public class TripHistoryFragment extends Fragment {
    private RecyclerView recyclerView;

    private ApiService tripService;
    private LinearLayoutManager layoutManager;
    private ArrayList<TripHistoryData> trips;
    private HistoryAdapter adapter;
    private TripHistoryActivity activity;
    @BindView(R.id.noDataIv)
    LinearLayout noDataIv;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.ivNodata)
    ImageView ivNodata;
    private Unbinder unbinder;
    /**
     * Paging state shared by the scroll listener, fetchTrips and onPageFailed; setupViews resets
     * all three flags each time the view is created.
     */
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int visibleThreshold = 10;
    /**
     * Scratch values recomputed on every scroll event.
     */
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    /**
     * Read from each non-empty successful response; while it is 0 no page after the first is
     * requested.
     */
    private int totalPages;

    private ApiResponseListenerAdapter callback = new ApiResponseListenerAdapter() {
        @Override
        public void onTripHistoryLoaded(final TripHistoryResponse response) {
            // A response that arrives after the view is gone is dropped, since the bound fields
            // are null after unbind.
            if (activity == null || getView() == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loader.setVisibility(View.GONE);
                    if (response.isSuccess()) {
                        if (response.getData().size() > 0) {
                            // Only non-empty successful pages update the page count.
                            totalPages = response.getPages();
                            noDataIv.setVisibility(View.GONE);
                            trips.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showNoData();
                            // An empty page still shows the empty-state layout and also undoes the
                            // page increment made by the scroll listener.
                            onPageFailed();
                        }
                    } else {
                        showNoData();
                        onPageFailed();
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
                    // A text result counts as a failed page as well as being shown to the user.
                    onPageFailed();
                }
            });
        }
    };

    private void fetchTrips() {
        if (loader != null) loader.setVisibility(View.VISIBLE);
        // The page goes out as a string, so page 3 is sent as "3".
        tripService.getTripHistory(activity, callback, "" + currentPage);
    }

    private void showNoData() {
        noDataIv.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes the scroll listener's increment and clears loading so a later scroll can ask for the
     * same page again: a failed request for page 3 leaves currentPage at 2 and loading false. On
     * page 1 nothing changes.
     */
    private void onPageFailed() {
        if (currentPage > 1) {
            currentPage -= 1;
            loading = false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trip_history, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a TripHistoryActivity, or the cast throws ClassCastException.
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
        // A new list and reset counters mean a recreated view starts again from page 1 with no
        // duplicated rows.
        trips = new ArrayList<TripHistoryData>();
        currentPage = 1;
        previousTotalItemCount = 0;
        loading = true;
        adapter = new HistoryAdapter(activity, trips);
        adapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, TripHistoryData obj) {
                // Rows whose status is "cancelled" in any letter case, or that have no invoice, do
                // nothing when tapped.
                if(!obj.getStatus().equalsIgnoreCase("cancelled")) {
                    if(obj.getInvoice() != null) {
                        Navigator.getInstance().openTripDetails(activity, obj);
                    }
                }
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

                // The previous fetch counts as finished once the item count grows past the count
                // recorded when it was requested.
                if (loading) {
                    if (totalItemCount > previousTotalItemCount) {
                        loading = false;
                        previousTotalItemCount = totalItemCount;
                    }
                }

                // Triggers within ten rows of the end: with 40 items, 9 attached rows and the
                // first visible at 21, 40 - 9 = 31 is at most 21 + 10 = 31.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    // With totalPages 3, no request is made once currentPage reaches 3.
                    if (currentPage < totalPages) {
                        currentPage += 1;
                        fetchTrips();
                        // Blocks further requests until the item count grows or onPageFailed
                        // clears the flag.
                        loading = true;
                    }
                }
            }
        });


        // First request, for page 1.
        fetchTrips();

    }
}
