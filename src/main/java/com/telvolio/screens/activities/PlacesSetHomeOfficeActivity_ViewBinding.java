/*
 * Binds the four view fields of PlacesSetHomeOfficeActivity by id from a source view, and clears
 * them again on unbind. The constructor sets target before any lookup, and unbind nulls target
 * before clearing the fields. This makes a binding single-use.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontTextView;

public class PlacesSetHomeOfficeActivity_ViewBinding implements Unbinder
{
	private PlacesSetHomeOfficeActivity target;

	public PlacesSetHomeOfficeActivity_ViewBinding(PlacesSetHomeOfficeActivity target, View source)
	{
		this.target = target;

		// Each lookup is required: a missing or wrongly typed view fails here, and the error
		// message names the quoted field.
		target.mAutocompleteView = Utils.findRequiredViewAsType(source, R.id.autocomplete_places, "field 'mAutocompleteView'", AutoCompleteTextView.class);
		target.clearSearchBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearSearchBtn'", ImageView.class);
		target.tvCities = Utils.findRequiredViewAsType(source, R.id.tvCities, "field 'tvCities'", Spinner.class);
		target.tvCitiesSingle = Utils.findRequiredViewAsType(source, R.id.tvCitiesSingle, "field 'tvCitiesSingle'", FontTextView.class);
	}

	@Override
	public void unbind()
	{
		PlacesSetHomeOfficeActivity target = this.target;
		// A second call finds target already null and throws instead of clearing twice.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAutocompleteView = null;
		target.clearSearchBtn = null;
		target.tvCities = null;
		target.tvCitiesSingle = null;
	}
}
