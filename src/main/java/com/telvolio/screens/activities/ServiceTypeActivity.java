/*
 * Lets the user pick a vehicle service type for a scheduled trip and writes that choice back to
 * the stored trip. onCreate binds the views and calls initViews, which builds the adapter over the
 * shared vehicles list, clears the reschedule flag and requests the vehicle list for the saved
 * coordinates. The response callback sorts the vehicles, replaces the list contents, persists
 * them, marks the preselected vehicle and refreshes the adapter. A tap in the adapter moves the
 * selection and sets the reschedule flag. The update button copies the selected vehicle's name
 * into the saved schedule trip and closes the screen.
 */
package com.telvolio.screens.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.ScheduleTripsData;
import com.telvolio.models.data.VehicleListData;
import com.telvolio.models.response.VehicleListResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.adapters.ServiseTypeAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontButton;

import java.util.ArrayList;
import java.util.Collections;

public class ServiceTypeActivity extends BaseActivity {
    private ServiceTypeActivity activity;
    private ApiService loader;
    private LinearLayoutManager layoutManager;
    private ServiseTypeAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll rather
     * than replaced, and the adapter keeps seeing the current rows.
     */
    private ArrayList<VehicleListData> vehicles;
    /**
     * Position in vehicles of the chosen entry; it starts at 0 and is set by the load callback and
     * by taps.
     */
    private int selectedIndex;
    @BindView(R.id.updateServiceType)
    FontButton updateServiceType;
    @BindView(R.id.toolbarLine)
    View toolbarLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setContentView(R.layout.fragment_service_type);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.servicetypeactivity_toolbar_title));
        initViews();
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        updateServiceType.setBackgroundDrawable(AppUtils.tintDrawableDefault(activity, R.drawable.button_green));
    }




    @OnClick(R.id.updateServiceType)
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.updateServiceType) {
            ScheduleTripsData scheduleData = AppPrefs.getScheduleTrip();
            // The trip is read, changed and saved back as a whole, so its other fields are kept;
            // only the vehicle type takes the selected vehicle's name.
            scheduleData.setVType(vehicles.get(selectedIndex).getName());    //UPDATING RESCHEDULE TRIP DATA
            AppPrefs.setScheduleTrip(scheduleData);
            activity.finish();
        }
    }


    private void initViews() {
        loader = new ApiService();

        recyclerView = findViewById(R.id.serviceTypeRV);
        // Reset each time the screen opens; only a tap on a list with more than one vehicle sets
        // it to true again.
        AppPrefs.setReScheduleFlag(false);

        vehicles = new ArrayList<>();
        adapter = new ServiseTypeAdapter(activity, vehicles);
        adapter.setListener(new ServiseTypeAdapter.ServiceTypeClickListener() {
            @Override
            public void onServiceTypeSelected(int position, View view, VehicleListData data) {
                // With a single vehicle the selection cannot move, so only a toast is shown; the
                // tapped position can then only be 0.
                if (hasMultipleVehicles()) {
                    selectVehicle(position);
                    // A full refresh is needed because selectVehicle may have cleared the selected
                    // flag on any other row.
                    adapter.notifyDataSetChanged();
                    selectedIndex = position;
                    AppPrefs.setReScheduleFlag(true);
                } else {
                    selectedIndex = position;
                    AppUtils.showShortToast(activity, "You Must Select At least One Service Type");
                }

            }
        });
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadVehicles();
    }

    private void loadVehicles() {
        // On a fresh open the list was just created empty, so the request runs; the staleness
        // check matters only when the list already holds items.
        if (vehicles == null || vehicles.size() == 0 || (AppUtils.isVehicleListStale())) {
            DialogManager.INSTANCE.showLoadingDialog(activity);
            loader.getVehicleList(activity, String.valueOf(AppPrefs.getLatitude()), String.valueOf(AppPrefs.getLongitude()),
                    vehicleListCallback);
        }
    }

    private ApiResponseListenerAdapter vehicleListCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onVehicleListLoaded(VehicleListResponse response) {
            if (activity != null) {
                DialogManager.INSTANCE.dismissDialog();
                // A null or empty list leaves the screen as it is, with nothing selected, once the
                // loading dialog has been dismissed.
                if (response.getData() != null && response.getData().size() > 0) {
                    // Sorting happens before storing, so the saved copy, the displayed rows and
                    // selectedIndex all use the same order.
                    Collections.sort(response.getData(), VehicleListData.SortOrder);
                    if (vehicles.size() > 0) {
                        vehicles.clear();
                        AppPrefs.clearVehicleListData();
                    }
                    AppPrefs.saveVehicleList(response);
                    vehicles.addAll(response.getData());

                    // The index is worked out on the sorted list; that vehicle is then flagged,
                    // remembered in preferences and shown.
                    selectedIndex = AppUtils.getSelectedVehicleIndex(response.getData());
                    vehicles.get(selectedIndex).setSelected(true);
                    AppPrefs.setSelectedVehicle(vehicles.get(selectedIndex).getName());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void selectVehicle(int position) {
        // Lists of one or zero vehicles keep their flags. For example, with 3 vehicles and
        // position 1, rows 0 and 2 are cleared and row 1 is set.
        if (vehicles.size() > 1) {
            for (int i = 0; i < vehicles.size(); i++) {
                if (i != position) {
                    vehicles.get(i).setSelected(false);
                } else vehicles.get(i).setSelected(true);
            }
        }
    }

    private boolean hasMultipleVehicles() {
        return vehicles.size() > 1;
    }


}
