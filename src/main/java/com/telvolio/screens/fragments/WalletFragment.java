/*
 * Fragment that only declares six ButterKnife-annotated views, including an empty-state layout,
 * loader, total amount text and top layout, with no lifecycle code of its own.
 */
package com.telvolio.screens.fragments;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alianza.passenger.R;

public class WalletFragment extends Fragment {

    @BindView(R.id.noDataIv)
    LinearLayout noDataIv;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.totalAmountTv)
    TextView totalAmountTv;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    /**
     * Declared as a plain View, so its binder looks it up without a type cast.
     */
    @BindView(R.id.toolbarLine)
    View toolbarLine;

}
