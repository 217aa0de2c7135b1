package com.telvolio.screens.helpers.widgets;

/**
 * Reports the vehicle strip's progress: how many logos have settled, and which row was picked.
 */
public interface VehicleListListener {

	void onLogosLoaded(int loadedCount);
	void onVehicleSelected(int position);
}
