/*
 * Shows wallet history as a paged list with a currency symbol and a total amount. onCreate calls
 * setupRecyclerView, which wires the list, the adapter and a scroll listener, then asks for the
 * first page. apiListener handles replies on the UI thread: it appends rows to walletItems, the
 * list the adapter was built with, and stores the reply's page value for the next request. The
 * scroll listener and apiListener share the loading flag and previousTotal. A further page is
 * requested only while loading is false and page is neither blank nor "0".
 */
package com.telvolio.screens.activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alianza.passenger.R;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.WalletData;
import com.telvolio.models.response.WalletHistoryResponse;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.WalletHistoryAdapter;
import com.telvolio.screens.helpers.widgets.FontTextView;

import java.util.ArrayList;

/**
 * Shows the paged wallet history and the total amount.
 */
public class WalletHistoryActivity extends BaseActivity {
    @BindView(R.id.ivNodata)
    ImageView ivNodata;

    @BindView(R.id.currencyTv)
    FontTextView currencyTv;

    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    @BindView(R.id.toolbarLine)
    View toolbarLine;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    @BindView(R.id.totalAmountTv)
    TextView totalAmountTv;

    @BindView(R.id.loader)
    ProgressBar loader;

    @BindView(R.id.noDataIv)
    LinearLayout noDataIv;

    private WalletHistoryActivity activity;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private ArrayList<WalletData> walletItems;
    private WalletHistoryAdapter walletAdapter;

    /**
     * Written by the scroll listener on each scroll and read only inside it.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Sent unchanged as the page argument of each request. It is replaced only by a reply that
     * contains rows.
     */
    private String page = "";

    /**
     * loading starts true, so scrolling before the first page arrives sends nothing. It turns
     * false once the item count rises above previousTotal.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * How many rows before the end of the list the next page is requested.
     */
    private int visibleThreshold = 10;
    private ApiService apiManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.fragment_wallet);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);

        setToolbarTitle(getString(R.string.history_details_wallet));
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        currencyTv.setText(AppPrefs.getCurrencySymbol());
        apiManager = new ApiService();

        recyclerView = (RecyclerView) findViewById(R.id.walletHistoryRV);
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        walletItems = new ArrayList<>();
        // Tints the spinner with the accent colour by multiplying it into the drawable.
        loader.getIndeterminateDrawable().setColorFilter(AppUtils.getAccentColor(), android.graphics.PorterDuff.Mode.MULTIPLY);
        walletAdapter = new WalletHistoryAdapter(activity, walletItems);
        ivNodata.setBackground(AppUtils.tintDrawableDefault(activity, R.drawable.background_circle_bg));

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(walletAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Example: previousTotal 0 and a first page of 20 rows. totalItemCount 20 is
                // greater than 0, so loading becomes false and previousTotal becomes 20.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Load the next page once the end of the list comes near and more pages remain
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && org.apache.commons.lang.StringUtils.isNotBlank(page) && !page.equalsIgnoreCase("0")) {
                    // Example: 20 rows, 8 on screen, first visible row 3. Then 20-8=12 is at most
                    // 3+10=13, so the next page is requested. With first visible row 1, 12 is more
                    // than 11 and nothing is sent.
                    loadHistory();
                    // Set after the request, so later scrolls wait until the item count grows or a
                    // failure clears the flag.
                    loading = true;

                }
            }
        });
        loadHistory();
    }

    /**
     * Shows the spinner and requests the page held in page. The reply comes back through
     * apiListener.
     */
    private void loadHistory() {
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        apiManager.getWalletHistory(activity, apiListener, "" + page);
    }

    private void showNoData() {
        noDataIv.setVisibility(View.VISIBLE);
    }



    private ApiResponseListener apiListener = new ApiResponseListenerAdapter() {

        @Override
        public void onWalletHistoryLoaded(final WalletHistoryResponse response) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If loader is null, all handling is skipped, including the update to
                        // loading.
                        if (loader != null) {
                            loader.setVisibility(View.GONE);
                            if (response.isSuccess()) {
                                totalAmountTv.setText(AppUtils.formatTwoDecimals(response.getTotal_amount()));

                                // Only a non-empty reply updates page and appends rows. An empty
                                // reply leaves the previous page value in place.
                                if (response.getData().size() > 0) {
                                    llTitle.setVisibility(View.VISIBLE);
                                    rlTop.setVisibility(View.VISIBLE);
                                    page = response.getPage();
                                    noDataIv.setVisibility(View.GONE);
                                    walletItems.addAll(response.getData());
                                    walletAdapter.notifyDataSetChanged();
                                } else {
                                    // The empty-state view is shown only when the list has no
                                    // rows. An empty later page keeps the rows that are already
                                    // shown.
                                    if (layoutManager.getItemCount() == 0) {
                                        showNoData();
                                    }
                                }
                            } else {
                                if (layoutManager.getItemCount() == 0) {
                                    showNoData();
                                }
                                // page was not changed, so once loading is false the next
                                // qualifying scroll asks for the same page again.
                                loading = false;
                                // A 401 code calls AppUtils.logout in place of staying on the
                                // list.
                                if (response.getCode() == 401) {
                                    AppUtils.logout(activity);
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onStringResult(final String message) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loader != null) {
                            loader.setVisibility(View.GONE);
                            loading = false;
                            AppUtils.showShortToast(activity, message);
                        }
                    }
                });
            }
        }
    };
}
