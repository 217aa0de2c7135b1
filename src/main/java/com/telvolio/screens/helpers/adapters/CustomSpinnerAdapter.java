package com.telvolio.screens.helpers.adapters;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alianza.passenger.R;

public class CustomSpinnerAdapter extends BaseAdapter {

    /**
     * Both fields are set by CustomSpinnerAdapter_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.ivMobileNumber) ImageView ivMobileNumber;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
}
