/*
 * Holds the icon and main layout of one service-type grid row, which its binding class fills by
 * id. Its onClick has an empty body, so any click routed to it does nothing.
 */
package com.telvolio.screens.helpers.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alianza.passenger.R;

class ServiceTypesGridAdapter$ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
  @BindView(R.id.ivServiceTypeIcon)
  ImageView ivServiceTypeIcon;
  @BindView(R.id.llMain)
  LinearLayout llMain;

  protected ServiceTypesGridAdapter$ItemHolder() {
    super(null);
  }

  @Override
  public void onClick(View view) {
  }
}
