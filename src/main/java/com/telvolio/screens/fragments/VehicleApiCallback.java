/*
 * Applies API results for HomeFragmentNew: saved cards, promos, trip status, a boolean result, a
 * string error and vehicle types. Each handler writes into the fragment's package-private fields
 * or calls its methods, and any that touches views posts to the activity's UI thread. The boolean
 * and vehicle-list handlers do nothing once the activity or the fragment's view is gone.
 */
package com.telvolio.screens.fragments;

import android.view.View;

import com.telvolio.common.AppUtils;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.response.GetCardResponse;
import com.telvolio.models.response.GetPromoResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.network.rest.SocketManager;
import com.telvolio.network.rest.SocketRequests;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.StringCallback;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;

import java.util.Collections;

class VehicleApiCallback extends ApiResponseListenerAdapter {

    final HomeFragmentNew fragment;

    VehicleApiCallback(HomeFragmentNew hfn) {
        this.fragment = hfn;
    }

    /**
     * No cards, or none flagged as default, sets hasDefaultCard false, which sends both booking
     * buttons to payment methods when cash is disabled.
     */
    @Override
    public void onCardLoaded(GetCardResponse response) {
        super.onCardLoaded(response);
        DialogManager.INSTANCE.dismissDialog();
        if (response.getData() != null && response.getData().size() > 0 && fragment.containsDefaultCard(response.getData())) {
            fragment.hasDefaultCard = true;
        }else {
            fragment.hasDefaultCard = false;
        }
    }

    @Override
    public void onPromoLoaded(GetPromoResponse response) {
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.INSTANCE.dismissDialog();
                if (response.isSuccess()) {
                    DialogManager.INSTANCE.showPromoSuccessDialog(fragment.activity, response.getData().getValue(), response.getData().getValue_type());
                } else {
                    AppUtils.showShortToast(fragment.activity, response.getMessage());
                }
            }
        });
    }

    /**
     * A trip with data is handed to handleTripStatus only once the socket is connected, connecting
     * first if needed. A response with null data is ignored.
     */
    @Override
    public void onTripStatus(TripStatusResponse response) {
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.getData() != null) {
                    if (!SocketManager.getInstance().isConnected()) {
                        SocketRequests.getInstance().connect(new StringCallback() {
                            @Override
                            public void onStringReceived(String data) {
                                fragment.handleTripStatus(response);
                            }
                        });
                    } else {
                        fragment.handleTripStatus(response);
                    }
                }
            }
        });

    }

    /**
     * true recreates the activity. false refreshes vehicle types and the version check, and
     * updates ride-later when scheduling is "yes".
     */
    @Override
    public void onBooleanResult(boolean result) {
        if (fragment.activity != null) {
            if (fragment.getView() != null) {
                fragment.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            fragment.activity.recreate();
                        } else {
                            fragment.fetchVehicleListAt(AppPrefs.getLatitude(), AppPrefs.getLongitude(), false);
                            fragment.checkAppVersion();
                            if (AppPrefs.getSettings().getSettings().getIsScheduleEnable().equalsIgnoreCase("yes")) {
                                fragment.updateRideLaterVisibility(fragment.vehicleTypes);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onStringResult(String result) {
        AppUtils.logMessage("onPendingTripError", "" + result);
        DialogManager.INSTANCE.dismissDialog();
    }

    /**
     * On success the list is sorted by VehicleListData.SortOrder, cached and copied into the
     * fragment's own list object in place, because that object was handed to the adapter. A
     * failure only dismisses the dialog and hides the loader, leaving the row hidden.
     */
    @Override
    public void onVehicleListLoaded(VehicleListResponse data) {
        if (fragment.activity != null) {
            if (fragment.getView() != null) {
                fragment.activity.runOnUiThread(() -> {
                    if (data.getCode() == 200 && data.getData() != null && data.getData().size() > 0) {
                        Collections.sort(data.getData(), VehicleListData.SortOrder);
                        boolean loadInitValue = true;
                        // A non-empty list means a reload: old entries and the cache are dropped,
                        // and no initial selection callback fires.
                        if (fragment.vehicleTypes.size() > 0) {
                            loadInitValue = false;
                            fragment.vehicleTypes.clear();
                            AppPrefs.clearVehicleListData();
                        }
                        AppPrefs.saveVehicleList(data);
                        fragment.vehicleTypes.addAll(data.getData());
                        int index = AppUtils.getSelectedVehicleIndex(data.getData());
                        // The index comes from AppUtils.getSelectedVehicleIndex. The name saved
                        // next is what socket location updates are filtered by.
                        fragment.vehicleTypes.get(index).setSelected(true);
                        fragment.updateRideLaterVisibility(fragment.vehicleTypes);

                        // Save selected Vehicle type
                        AppPrefs.setSelectedVehicle(fragment.vehicleTypes.get(index).getName());
                        // Restarts the logo count so onLogosLoaded can reveal the row again for
                        // the new list.
                        fragment.vehicleAdapter.resetLogoCount();
                        fragment.vehicleAdapter.notifyDataSetChanged();
                        // On the first load only, position 0 triggers the driver request and
                        // ride-later check in onVehicleSelected, whichever index was marked
                        // selected.
                        if (loadInitValue) {
                            fragment.vehicleAdapter.getListener().onVehicleSelected(0);
                        }
                    } else {
                        DialogManager.INSTANCE.dismissDialog();
                        fragment.loaderDynamicVehicle.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
