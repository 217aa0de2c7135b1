/*
 * A BaseAdapter with two view fields marked for ButterKnife binding to R.id.ivMobileNumber and
 * R.id.tvCountryCode. As written it reports zero rows, returns null for every item, uses the
 * position as the id and hands back whatever convertView it is given.
 */
package com.telvolio.screens.helpers.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alianza.passenger.R;

public class CustomSpinnerAdapter extends BaseAdapter {

    @BindView(R.id.ivMobileNumber) ImageView ivMobileNumber;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;

    // Nothing fills this adapter (no list is passed in), so it stays empty.
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
