/*
 * Fragment with two ButterKnife-annotated fields, an empty-state layout and a loader, and no
 * lifecycle code of its own.
 */
package com.telvolio.screens.fragments;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alianza.passenger.R;

public class TripHistoryInProgressFragment extends Fragment {

    @BindView(R.id.noDataIv)
    LinearLayout noDataIv;
    @BindView(R.id.loader)
    ProgressBar loader;


}
