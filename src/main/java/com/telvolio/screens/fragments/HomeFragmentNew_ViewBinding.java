/*
 * Wires a HomeFragmentNew to its layout. Each required view is looked up by id, cast to the
 * declared widget type and stored in a fragment field. Six of them also get a debounced listener
 * that forwards every click to the fragment's one onClick, which must tell them apart by the
 * clicked view. Clickable views are also kept in this object's own fields so unbind can detach
 * their listeners after the fragment's fields are cleared. unbind may run only once; a second call
 * throws.
 */
package com.telvolio.screens.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.AutoFitFontTextView;
import com.telvolio.screens.helpers.widgets.CustomMapView;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  /**
   * Each view field here mirrors a clickable fragment field and holds the view only so unbind can
   * remove its listener.
   */
  private View viewTvAddress;

  private View viewTvPickNow;

  private View viewTvRideLater;

  private View viewRlNoDriverAvailable;

  private View viewImgMyLocation;

  private View viewImgPen;

  /**
   * Runs every lookup eagerly, so a missing id or wrong widget type fails at bind time with an
   * exception naming the field, not later at first use.
   */
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", AutoFitFontTextView.class);
    viewTvAddress = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous one has been handled,
    // so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPickNow, "field 'tvPickNow' and method 'onClick'");
    target.tvPickNow = Utils.castView(view, R.id.tvPickNow, "field 'tvPickNow'", AutoFitFontTextView.class);
    viewTvPickNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRideLater, "field 'tvRideLater' and method 'onClick'");
    target.tvRideLater = Utils.castView(view, R.id.tvRideLater, "field 'tvRideLater'", AutoFitFontTextView.class);
    viewTvRideLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // viewSchadule is bound as a plain View, so no cast or type check applies to it.
    target.viewSchadule = Utils.findRequiredView(source, R.id.viewSchadule, "field 'viewSchadule'");
    // findRequiredViewAsType combines the lookup and cast used above, for views that need no click
    // listener.
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tvEstimatedTime, "field 'tvEstimatedTime'", FontTextView.class);
    target.rlDriverAvailable = Utils.findRequiredViewAsType(source, R.id.rlDriverAvailable, "field 'rlDriverAvailable'", RelativeLayout.class);
    // Unlike rlDriverAvailable, the no-driver layout is clickable and reports its taps to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.rlNoDriverAvailable, "field 'rlNoDriverAvailable' and method 'onClick'");
    target.rlNoDriverAvailable = Utils.castView(view, R.id.rlNoDriverAvailable, "field 'rlNoDriverAvailable'", RelativeLayout.class);
    viewRlNoDriverAvailable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.noDriverText = Utils.findRequiredViewAsType(source, R.id.noDriverText, "field 'noDriverText'", FontTextView.class);
    target.rlAddressPin = Utils.findRequiredViewAsType(source, R.id.rlAddressPin, "field 'rlAddressPin'", RelativeLayout.class);
    target.homeMapFragment = Utils.findRequiredViewAsType(source, R.id.homeMapFragment, "field 'homeMapFragment'", CustomMapView.class);
    target.rvVehicleTypes = Utils.findRequiredViewAsType(source, R.id.rvVehicleTypes, "field 'rvVehicleTypes'", RecyclerView.class);
    target.imgLoader = Utils.findRequiredViewAsType(source, R.id.imgLoader, "field 'imgLoader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgMyLocation, "field 'imgMyLocation' and method 'onClick'");
    target.imgMyLocation = Utils.castView(view, R.id.imgMyLocation, "field 'imgMyLocation'", ImageView.class);
    viewImgMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgPen, "field 'imgPen' and method 'onClick'");
    target.imgPen = Utils.castView(view, R.id.imgPen, "field 'imgPen'", ImageView.class);
    viewImgPen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loaderDynamicVehicle = Utils.findRequiredViewAsType(source, R.id.loaderDynamicVehicle, "field 'loaderDynamicVehicle'", AVLoadingIndicatorView.class);
  }

  /**
   * Clears the target reference first so any repeated call hits the IllegalStateException rather
   * than nulling fields twice.
   */
  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, including those without listeners, so the
    // fragment keeps no views from a destroyed layout.
    target.tvAddress = null;
    target.tvPickNow = null;
    target.tvRideLater = null;
    target.viewSchadule = null;
    target.tvEstimatedTime = null;
    target.rlDriverAvailable = null;
    target.rlNoDriverAvailable = null;
    target.noDriverText = null;
    target.rlAddressPin = null;
    target.homeMapFragment = null;
    target.rvVehicleTypes = null;
    target.imgLoader = null;
    target.imgMyLocation = null;
    target.pin = null;
    target.imgPen = null;
    target.loaderDynamicVehicle = null;

    // Detaching listeners drops the anonymous classes, each of which holds the final target
    // captured by the constructor.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvPickNow.setOnClickListener(null);
    viewTvPickNow = null;
    viewTvRideLater.setOnClickListener(null);
    viewTvRideLater = null;
    viewRlNoDriverAvailable.setOnClickListener(null);
    viewRlNoDriverAvailable = null;
    viewImgMyLocation.setOnClickListener(null);
    viewImgMyLocation = null;
    viewImgPen.setOnClickListener(null);
    viewImgPen = null;
  }
}
