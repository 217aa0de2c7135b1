/*
 * Runs the ride history screen. onCreate binds the views, sends a scheduled-trips request with
 * apiCallback and shows a loading dialog. The callback then picks a layout on the UI thread. If
 * the stored schedule setting equals "yes" in any letter case, showScheduleTabs shows the
 * enableSchedule block with a tabbed ViewPager; otherwise showMyRides shows disableSchedule and
 * puts a TripHistoryFragment into contentFrame. tripCount is written by a successful reply and
 * read by showScheduleTabs to choose the pager's first page.
 */
package com.telvolio.screens.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.response.ScheduleTripsResponse;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.screens.fragments.TripHistoryFragment;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.HistoryPagerAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontTextView;

/**
 * Trip history.
 */
public class TripHistoryActivity extends BaseActivity {

    @BindView(R.id.tvHistory)
    FontTextView tvHistory;

    @BindView(R.id.tvInProgress)
    FontTextView tvInProgress;

    @BindView(R.id.toolbarLine)
    View toolbarLine;

    @BindView(R.id.enableSchedule)
    LinearLayout enableSchedule;

    @BindView(R.id.disableSchedule)
    LinearLayout disableSchedule;

    /**
     * Not bound by ButterKnife; it is looked up in showScheduleTabs and stays null until that
     * runs.
     */
    TabLayout tabLayout;

    private ApiService apiManager;
    private TripHistoryActivity activity;
    private ViewPager viewPager;

    /**
     * Number of scheduled trips in the last successful reply. It stays 0 when the reply comes
     * through onStringResult, so the pager then opens on page 1.
     */
    int tripCount;
    /**
     * Both overrides post their work to the UI thread through activity. onCreate sets activity
     * before it sends the request that leads here.
     */
    private ApiResponseListenerAdapter apiCallback = new ApiResponseListenerAdapter() {

        @Override
        public void onScheduleTripsLoaded(final ScheduleTripsResponse response) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The repository sends failed replies to onStringResult, which also
                        // dismisses the loading dialog and picks a layout.
                        if (response.isSuccess()) {
                            DialogManager.INSTANCE.dismissDialog();
                            // Example: a reply with 3 trips sets tripCount to 3, and
                            // showScheduleTabs then opens page 0.
                            tripCount = response.getData().size();
                            // The comparison ignores case, so "YES" and "Yes" also choose the
                            // tabs, and any other value shows the plain list.
                            if (AppPrefs.getSettings().getSettings().getIsScheduleEnable().equalsIgnoreCase("yes")) {
                                showScheduleTabs();
                            } else
                                showMyRides();
                        }
                    }
                });
            }
        }

        /**
         * A failed request (the repository reports an unsuccessful reply here) also closes the
         * loading dialog and opens the screen, counting no scheduled trips.
         */
        @Override
        public void onStringResult(final String message) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.INSTANCE.dismissDialog();
                        AppUtils.showShortToast(activity, message);
                        if (AppPrefs.getSettings().getSettings().getIsScheduleEnable().equalsIgnoreCase("yes")) {
                            showScheduleTabs();
                        } else
                            showMyRides();
                    }
                });
            }
        }
    };

    /**
     * Hides the tab block and loads a single TripHistoryFragment into contentFrame under the
     * my-rides title.
     */
    private void showMyRides() {
        disableSchedule.setVisibility(View.VISIBLE);
        enableSchedule.setVisibility(View.GONE);
        loadFragment(new TripHistoryFragment(), getString(R.string.title_my_rides), R.id.contentFrame);
    }

    /**
     * Reads tripCount, so the callback must set it before calling here. The adapter is set before
     * setCurrentItem, and setupWithViewPager runs last, so the tabs are built from a pager that
     * already has pages and a current item.
     */
    private void showScheduleTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPagerTrip);
        enableSchedule.setVisibility(View.VISIBLE);
        disableSchedule.setVisibility(View.GONE);
        tabLayout.setSelectedTabIndicatorColor(AppUtils.getAccentColor());
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(activity, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // ViewPager keeps up to 3 pages on each side of the current one alive instead of
        // rebuilding them on swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                boolean isTextView = tabViewChild instanceof TextView;
            }
        }
        // Example: with no scheduled trips (tripCount 0) the pager starts on page 1 instead of
        // page 0.
        if (tripCount > 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Clicks on tvHistory and tvInProgress both arrive here through the binding class. Only the
     * tvHistory id has a branch.
     */
    @OnClick({R.id.tvHistory, R.id.tvInProgress})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvHistory) {
            activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and the bind must come before toolbarLine
     * is coloured. activity is assigned before the request so the callback can post to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_trip_history_main);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.title_my_rides));
        apiManager = new ApiService();
        apiManager.getScheduledTrips(activity, apiCallback);
        DialogManager.INSTANCE.showLoadingDialog(activity);
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
    }
}
