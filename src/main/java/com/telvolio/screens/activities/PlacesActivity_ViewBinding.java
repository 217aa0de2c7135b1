/*
 * Connects PlacesActivity's annotated fields to the views in a source view and sends clicks on
 * eight of them to its onClick. The constructor finds each required view and casts it to the
 * field's type. For each clickable view it also keeps the view and sets a
 * DebouncingOnClickListener that calls target.onClick. unbind undoes this once: it nulls the
 * target's view fields, removes the listeners it set and drops its own references, and a second
 * call throws IllegalStateException.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class PlacesActivity_ViewBinding implements Unbinder {
	/**
	 * Null once unbind has run, which is how a repeated unbind is detected.
	 */
	private PlacesActivity target;

	/**
	 * The clickable views are kept only so that unbind can detach the listeners set on them.
	 */
	private View ivEditHomeView;
	private View ivEditOfficeView;
	private View ivPlaceHomeView;
	private View ivPlaceOfficeView;
	private View tvHomeLabelView;
	private View tvHomeView;
	private View tvOfficeLabelView;
	private View tvOfficeView;

	public PlacesActivity_ViewBinding(PlacesActivity target, View source) {
		this.target = target;

		View view;
		// The description string names the field and the method in the error raised when the view
		// is missing or has the wrong type.
		view = Utils.findRequiredView(source, R.id.ivEditHome, "field 'ivEditHome' and method 'onClick'");
		target.ivEditHome = Utils.castView(view, R.id.ivEditHome, "field 'ivEditHome'", ImageView.class);
		ivEditHomeView = view;
		// Each click goes through the debouncing wrapper to target.onClick, which switches on the
		// view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivEditOffice, "field 'ivEditOffice' and method 'onClick'");
		target.ivEditOffice = Utils.castView(view, R.id.ivEditOffice, "field 'ivEditOffice'", ImageView.class);
		ivEditOfficeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivPlaceHome, "field 'ivPlaceHome' and method 'onClick'");
		target.ivPlaceHome = Utils.castView(view, R.id.ivPlaceHome, "field 'ivPlaceHome'", ImageView.class);
		ivPlaceHomeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivPlaceOffice, "field 'ivPlaceOffice' and method 'onClick'");
		target.ivPlaceOffice = Utils.castView(view, R.id.ivPlaceOffice, "field 'ivPlaceOffice'", ImageView.class);
		ivPlaceOfficeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// No listener is set on clearSearchBtn here; PlacesActivity sets one in setupAutocomplete.
		target.clearSearchBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearSearchBtn'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tvHomeLabel, "field 'tvHomeLabel' and method 'onClick'");
		target.tvHomeLabel = Utils.castView(view, R.id.tvHomeLabel, "field 'tvHomeLabel'", FontTextView.class);
		tvHomeLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvHome, "field 'tvHome' and method 'onClick'");
		target.tvHome = Utils.castView(view, R.id.tvHome, "field 'tvHome'", FontTextView.class);
		tvHomeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Distance, city and autocomplete views are only assigned to fields and get no click
		// handling.
		target.tvHomeDist = Utils.findRequiredViewAsType(source, R.id.tvHomeDist, "field 'tvHomeDist'", FontTextView.class);
		view = Utils.findRequiredView(source, R.id.tvOfficeLabel, "field 'tvOfficeLabel' and method 'onClick'");
		target.tvOfficeLabel = Utils.castView(view, R.id.tvOfficeLabel, "field 'tvOfficeLabel'", FontTextView.class);
		tvOfficeLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onClick'");
		target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", FontTextView.class);
		tvOfficeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvOfficeDist = Utils.findRequiredViewAsType(source, R.id.tvOfficeDist, "field 'tvOfficeDist'", FontTextView.class);
		target.tvCitiesSingle = Utils.findRequiredViewAsType(source, R.id.tvCitiesSingle, "field 'tvCitiesSingle'", FontTextView.class);
		target.tvCities = Utils.findRequiredViewAsType(source, R.id.tvCities, "field 'tvCities'", Spinner.class);
		target.mAutocompleteView = Utils.findRequiredViewAsType(source, R.id.autocomplete_places, "field 'mAutocompleteView'", AutoCompleteTextView.class);
	}

	@Override
	public void unbind() {
		PlacesActivity target = this.target;
		// Copying this.target and then nulling it makes the method one-shot, so any later call
		// fails this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivEditHome = null;
		target.ivEditOffice = null;
		target.ivPlaceHome = null;
		target.ivPlaceOffice = null;
		target.clearSearchBtn = null;
		target.tvHomeLabel = null;
		target.tvHome = null;
		target.tvHomeDist = null;
		target.tvOfficeLabel = null;
		target.tvOffice = null;
		target.tvOfficeDist = null;
		target.tvCitiesSingle = null;
		target.tvCities = null;
		target.mAutocompleteView = null;

		// Only the eight clickable views got listeners from this class, so only they are reset
		// here.
		ivEditHomeView.setOnClickListener(null);
		ivEditHomeView = null;
		ivEditOfficeView.setOnClickListener(null);
		ivEditOfficeView = null;
		ivPlaceHomeView.setOnClickListener(null);
		ivPlaceHomeView = null;
		ivPlaceOfficeView.setOnClickListener(null);
		ivPlaceOfficeView = null;
		tvHomeLabelView.setOnClickListener(null);
		tvHomeLabelView = null;
		tvHomeView.setOnClickListener(null);
		tvHomeView = null;
		tvOfficeLabelView.setOnClickListener(null);
		tvOfficeLabelView = null;
		tvOfficeView.setOnClickListener(null);
		tvOfficeView = null;
	}
}
