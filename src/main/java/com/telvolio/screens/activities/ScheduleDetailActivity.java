/*
 * Shows one scheduled trip's service type, pickup, drop-off and time, with both points pinned on a
 * map, and lets the rider cancel the trip or edit and reschedule it. The trip arrives as an intent
 * extra and is copied into AppPrefs. Date and place edits are written to that stored copy, and the
 * service type is read back from it. The intent's trip stays unchanged as the baseline that
 * onResume compares against to enable the reschedule button. The edit button turns on editMode,
 * which gates the field pickers; the place and service pickers are separate screens whose results
 * are read back from AppPrefs in onResume. Reschedule and cancel requests go through ApiService,
 * and both report to rideLaterCallback, which either confirms and navigates away or shows the
 * failure.
 */
package com.telvolio.screens.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.ScheduleTripsData;
import com.telvolio.models.data.User;
import com.telvolio.models.request.CancelRideLaterRequest;
import com.telvolio.models.request.RideLaterUpdateRequest;
import com.telvolio.models.response.CancelScheduleTripResponse;
import com.telvolio.models.response.ScheduleUpdateResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.CustomMapView;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Implements OnMapReadyCallback so initMap can pass itself to getMapAsync; the callback draws the
 * trip markers once the map exists.
 */
public class ScheduleDetailActivity extends BaseActivity implements OnMapReadyCallback  {
    @BindView(R.id.tvServiceType)
    FontTextView tvServiceType;
    @BindView(R.id.startAddressTv)
    FontTextView startAddressTv;
    @BindView(R.id.endAddressTv)
    FontTextView endAddressTv;
    @BindView(R.id.cancelScheduleTrip)
    FontTextView cancelScheduleTrip;
    @BindView(R.id.reScheduleTrip)
    FontTextView reScheduleTrip;
    @BindView(R.id.timeTv)
    FontTextView timeTv;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    @BindView(R.id.homeMapFragment)
    CustomMapView homeMapFragment;
    /**
     * Trip as received in the intent. It is kept as the baseline that onResume compares edits
     * against, and it is the source of the id used when cancelling.
     */
    private ScheduleTripsData scheduleTrip;
    private ScheduleDetailActivity context;

    /**
     * Date text being worked on. After onCreate it holds the display form used for parsing. After
     * a date is picked it is rebuilt as "yyyy-M-d " and then completed by the time picker.
     */
    private String scheduleDateText;
    /**
     * dateChanged tells buildRescheduleRequest that the stored date is already in the picker's
     * year-first form. rescheduleEnabled gates the reschedule button and is set by any detected
     * change.
     */
    boolean dateChanged = false ,rescheduleEnabled = false;
    private ApiService rideLaterService;
    /**
     * Picker seeds parsed from the trip date: month is 1-based here, and hourOfDay runs from 0 to
     * 23.
     */
    private int year;
    private  int month;
    private  int day;
    private int hourOfDay;
    private int minute;
    private TextView rightButton;
    private GoogleMap googleMap;
    double pickupLat;
    double pickupLng;
    LatLng  pickupLatLng;
    /**
     * Created once in onCreate and reused for both address pickers, so extras put by an earlier
     * click stay on it until overwritten.
     */
    Intent pickerIntent;
    Bundle pointBundle;
    /**
     * Each address click sets one of pickupChanged and endChanged and clears the other, telling
     * onResume which stored place to read back. editMode gates all field pickers.
     */
    boolean pickupChanged = false;
    boolean  endChanged = false,editMode=false;
    LatLng  endLatLng;
    double endLat;
    double endLng;
    /**
     * Acts only while the right button still reads the edit label. clearEditButton blanks that
     * text, so later taps do nothing until setupEditButton restores it.
     */
    public View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (rightButton.getText().toString().equalsIgnoreCase(context.getString(R.string.common_edit))) {
                clearEditButton();
                showTripIcons();
                reScheduleTrip.setVisibility(View.VISIBLE);
                editMode = true;
            }
        }
    };

    /**
     * Removes the tick icons that mark fields as editable, putting the screen back into view mode.
     */
    private void clearTripIcons() {
        tvServiceType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        startAddressTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        endAddressTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        timeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void showTripIcons() {
        tvServiceType.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon), null);
        startAddressTv.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon), null);
        endAddressTv.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon), null);
        timeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.tintDrawableDefault(context, R.drawable.png_tick_icon), null);
    }

    /**
     * Opens at the parsed trip date. month - 1 converts the stored 1-based month to the 0-based
     * month the date dialog uses.
     */
    private void showDatePicker() {
        DialogManager.INSTANCE.showDatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Month and day are not zero-padded: 7 March 2024 becomes "2024-3-7 ". The
                // trailing space separates the time that showTimePicker appends.
                scheduleDateText = String.valueOf(year) + "-" + String.valueOf(
                        monthOfYear + 1) + "-" + String.valueOf(dayOfMonth) + " ";
                showTimePicker();
            }
        }, year, month - 1, day, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DialogManager.INSTANCE.dismissDialog();
            }
        });
    }

    /**
     * Starts at the trip's parsed hour and minute in 12-hour mode. The result completes
     * scheduleDateText and is written into the stored trip.
     */
    private void showTimePicker() {
        TimePickerDialog timePickerDialog =
                TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // Example: 19:05 gives amPM 1 and "07:05 pm", so the stored date becomes
                        // "2024-3-7 07:05 pm".
                        int amPM = hourOfDay >= 12 ? 1 : 0;
                        scheduleDateText += buildTimeString(hourOfDay, minute, amPM, true);
                       ScheduleTripsData scheduleTripsData =  AppPrefs.getScheduleTrip();
                        scheduleTripsData.setScDate(scheduleDateText);
                        AppPrefs.setScheduleTrip(scheduleTripsData);
                        timeTv.setText( AppUtils.convertDateFormat(scheduleDateText, "yyyy-MM-dd hh:mm a", "dd MMMM yyyy hh:mm a"));
                        // Both flags are needed. dateChanged makes buildRescheduleRequest send
                        // this year-first text as it is, and rescheduleEnabled lets the reschedule
                        // button send.
                        dateChanged = true;
                        rescheduleEnabled = true;
                        reScheduleTrip.setBackgroundColor(ContextCompat.getColor(context, R.color.schedule_blue));

                    }
                }, hourOfDay, minute, false);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
        timePickerDialog.show(getFragmentManager(), "timepickerdialog");
    }

    /**
     * Builds the update entirely from the trip stored in AppPrefs, so it carries every edit made
     * on this screen and in the picker screens; the intent's trip is not read.
     */
    private RideLaterUpdateRequest buildRescheduleRequest() {

        RideLaterUpdateRequest request = new RideLaterUpdateRequest();

        User user = AppPrefs.getUser();

        request.set_id(user.get_id());
        request.setTrip_id( AppPrefs.getScheduleTrip().getId());
        request.setToken_id(user.getToken_id());
        request.setPickup_lat("" +  AppPrefs.getScheduleTrip().getPLat());
        request.setPickup_lng("" +   AppPrefs.getScheduleTrip().getPLng());
        // Missing drop-off values are sent as empty strings rather than left null.
        if ( AppPrefs.getScheduleTrip().getEndAddr() != null)
            request.setEnd_address( AppPrefs.getScheduleTrip().getEndAddr());
        else
            request.setEnd_address("");
        if ( AppPrefs.getScheduleTrip().getEndLat() != null)
            request.setEnd_lat("" +  AppPrefs.getScheduleTrip().getEndLat());
        else
            request.setEnd_lat("");
        if ( AppPrefs.getScheduleTrip().getEndLng() != null)
            request.setEnd_lng("" +  AppPrefs.getScheduleTrip().getEndLng());
        else
            request.setEnd_lng("");
        request.setPickup_address( AppPrefs.getScheduleTrip().getPAddr());
        request.setService_type( AppPrefs.getScheduleTrip().getVType());
        request.setFrom_device("app");
        // An unchanged date is still in the display form that saveTripData stored, so it is
        // reordered to year-first; a picked date is already year-first. Either way the device
        // offset is appended, e.g. "2024-3-7 07:05 pm GMT+05:30".
        if (!dateChanged)
            request.setSchedule_date(formatScheduleDate(AppPrefs.getScheduleTrip().getScDate()) + " GMT" + getTimeZoneOffset());
        else
            request.setSchedule_date( AppPrefs.getScheduleTrip().getScDate() + " GMT" + getTimeZoneOffset());

        return request;
    }

    /**
     * Reads day, month and year from the display text. It takes day and month as the first two
     * slash-separated fields and the year from the start of the third; these values seed the date
     * picker.
     */
    private void parseScheduleDate(String dateText) {
        String[] dateSplit = dateText.split("/");
        String[] dateSplit2 = dateSplit[2].split(" ");
        day = Integer.parseInt(dateSplit[0]);
        month = Integer.parseInt(dateSplit[1]);
        year = Integer.parseInt(dateSplit2[0]);
        String ampm = dateSplit2[3];
    }

    /**
     * Reorders a day-first date to year-first and keeps the third and fourth space-separated
     * tokens. For example, a first token "25/12/2024" becomes "2024-12-25", and the second token
     * is dropped.
     */
    private String formatScheduleDate(String scheduleDate) {
        String[] dateSplit = scheduleDate.split(" ");
        String[] dateSplit2 = dateSplit[0].split("/");
        return dateSplit2[2] + "-" + dateSplit2[1] + "-" + dateSplit2[0] + " " + dateSplit[2] + " " + dateSplit[3];
    }

    /**
     * Takes hour and minute from the third space-separated token and converts the 12-hour "hh"
     * value to 0-23 using the am/pm marker in the fourth token.
     */
    private void parseScheduleTime(String dateText) {
        String[] dateSplit = dateText.split(" ");
        String[] timeSplit = dateSplit[2].split(":");
        // Worked: "07:45 pm" gives 7, then 19; "12:10 am" gives 0; "12:10 pm" gives 0 + 12 = 12.
        hourOfDay = Integer.parseInt(timeSplit[0]) % 12;
        if (dateSplit[3].toLowerCase().startsWith("p"))
            hourOfDay += 12;
        minute = Integer.parseInt(timeSplit[1]);
    }

    /**
     * Builds the request for cancelling the scheduled trip.
     */
    private CancelRideLaterRequest buildCancelRequest() {
        CancelRideLaterRequest request = new CancelRideLaterRequest();

        User user = AppPrefs.getUser();

        request.set_id(user.get_id());
        request.setTrip_id(scheduleTrip.getId());
        request.setToken_id(user.getToken_id());

        return request;
    }

    /**
     * Returns the device's current UTC offset in hours, with minutes only when there are some,
     * e.g. "+10" or "+05:30".
     */
    private String getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        // The offset is taken for the current instant, so daylight saving applies as of now, not
        // as of the scheduled date. For UTC+5:30, 19800000 ms gives 5 hours and 330 % 60 = 30
        // minutes, which formats as "+05:30" and is kept whole. For UTC+10 the split keeps "+10".
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        // Division truncates toward zero, so for UTC-3:30 the parts are -3 and -30. Math.abs makes
        // them positive and the next line adds the sign, giving "-03:30".
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000),
                Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
        String x = offset;
        String[] noZone = x.split(":");
        if (noZone[1].equals("00")) x = noZone[0];

        return x;
    }

    private void refreshMap() {
        updateMapMarkers();
    }

    /**
     * ButterKnife routes taps on the six bound views here. Every field except cancel needs
     * editMode, and reschedule also needs rescheduleEnabled.
     */
    @OnClick({R.id.tvServiceType, R.id.startAddressTv, R.id.endAddressTv, R.id.cancelScheduleTrip, R.id.reScheduleTrip, R.id.timeTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvServiceType:
                // The chosen service type is picked up in onResume from the stored trip.
                if (editMode)
                Navigator.getInstance().openServiceTypeSelection(context);
                break;
            case R.id.startAddressTv:
                if (editMode){
                // The "from" extra and request code 105 mark a pickup choice; 104 marks a drop-off
                // choice.
                pickerIntent.putExtra("from", 105);
                // The current point and name are passed only when the field shows an address other
                // than the drop-off label and pickup coordinates exist. Otherwise pickupChanged
                // keeps its earlier value.
                if (!startAddressTv.getText().toString().equalsIgnoreCase(getResources().getString(R.string.placesscreen_dropoff)) &&
                        pickupLatLng != null) {
                    pointBundle = new Bundle();
                    pickupChanged = true;
                    endChanged = false;
                    pointBundle.putParcelable("point_latlng", pickupLatLng);
                    pickerIntent.putExtra("point", pointBundle);
                    pickerIntent.putExtra("name", startAddressTv.getText().toString());
                }
                startActivityForResult(pickerIntent, 105);}
                break;
            case R.id.endAddressTv:
                if (editMode){
                pickerIntent.putExtra("from", 104);
                // endLatLng is null when the trip had no drop-off coordinates, and the bundle then
                // carries a null point.
                pointBundle = new Bundle();
                endChanged = true;
                pickupChanged = false;

                pointBundle.putParcelable("point_latlng", endLatLng);
                pickerIntent.putExtra("point", pointBundle);
                pickerIntent.putExtra("name", endAddressTv.getText().toString());
                startActivityForResult(pickerIntent, 104);}
                break;
            case R.id.cancelScheduleTrip:
                // Asks for confirmation first. Only the confirm listener dismisses that dialog,
                // shows loading and sends the cancel, whose result arrives in
                // onScheduleTripCancelled.
                DialogManager.INSTANCE.showTripCancelDialog(context, context.getString(R.string.scheduletrip_cancel),
                        context.getString(R.string.scheduletrip_you_want_to), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogManager.INSTANCE.dismissDialog();
                                DialogManager.INSTANCE.showLoadingDialog(context);
                                rideLaterService.cancelScheduledTrip(context, buildCancelRequest(), rideLaterCallback);

                            }
                        });
                break;
            case R.id.reScheduleTrip:
                // Does nothing until a date, service type or address change has set
                // rescheduleEnabled. The result arrives in onScheduleUpdated.
                if (rescheduleEnabled) {
                    DialogManager.INSTANCE.showLoadingDialog(context);
                    rideLaterService.updateScheduledTrip(context, buildRescheduleRequest(), rideLaterCallback);
                }
                break;
            case R.id.timeTv:
                if (editMode)
                showDatePicker();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ButterKnife.bind(this);
        context = this;
        // The address picker intent is built here, once, and reused by both address fields.
        pickerIntent = new Intent(context, ConfirmDropOffAddressActivity.class);
        rideLaterService = new ApiService();
        // Puts the screen in view mode with the edit button showing.
        setupEditButton();
        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());
        cancelScheduleTrip.setBackgroundColor(AppUtils.getAccentColor());
        if (getIntent() != null) {

            scheduleTrip = (ScheduleTripsData) getIntent().getSerializableExtra("SCHEDULE_TRIP_DETAILS");
            if (scheduleTrip != null) {
                // Stores the trip in AppPrefs first, because the display code and saveTripData
                // below read it back from there.
                AppPrefs.setScheduleTrip(scheduleTrip);
                tvServiceType.setText( AppPrefs.getScheduleTrip().getVType());
                startAddressTv.setText( AppPrefs.getScheduleTrip().getPAddr());
                if (org.apache.commons.lang.StringUtils.isNotBlank( AppPrefs.getScheduleTrip().getEndAddr()))
                    endAddressTv.setText( AppPrefs.getScheduleTrip().getEndAddr());
                else
                    endAddressTv.setText("I'll Guide My Driver");
                // Pickup coordinates are parsed unconditionally. Drop-off coordinates are parsed
                // only when both are non-blank; otherwise endLatLng stays null and no drop-off
                // marker is drawn.
                pickupLat = Double.parseDouble( AppPrefs.getScheduleTrip().getPLat());
                pickupLng = Double.parseDouble( AppPrefs.getScheduleTrip().getPLng());
                pickupLatLng = new LatLng(pickupLat, pickupLng);
                if (org.apache.commons.lang.StringUtils.isNotBlank( AppPrefs.getScheduleTrip().getEndLat()) &&
                        org.apache.commons.lang.StringUtils.isNotBlank( AppPrefs.getScheduleTrip().getEndLng())) {
                    endLat = Double.parseDouble( AppPrefs.getScheduleTrip().getEndLat());
                    endLng = Double.parseDouble( AppPrefs.getScheduleTrip().getEndLng());
                    endLatLng = new LatLng(endLat, endLng);
                }
                // The ISO timestamp is converted to the app's date format plus "hh:mm a", so that
                // parseScheduleDate and parseScheduleTime can split it into the picker seeds.
                scheduleDateText =  AppUtils.convertDateFormat( AppPrefs.getScheduleTrip().getScDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppPrefs.getDateFormat() + " hh:mm a");
                parseScheduleDate(scheduleDateText);
                parseScheduleTime(scheduleDateText);
                timeTv.setText( AppUtils.convertDateFormat( AppPrefs.getScheduleTrip().getScDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy hh:mm a"));
                // Overwrites the stored trip's fields from the intent trip and stores the date in
                // that same display form. This is the form formatScheduleDate expects when the
                // date is not edited.
                saveTripData(scheduleTrip);
            }
        }
    {

        String dateText = AppUtils.convertDateFormat(scheduleTrip.getScDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppPrefs.getDateFormat() + " hh:mm a");

       setToolbarTitle(dateText);
    }

    // The pickup and drop-off points are set above, before the map is requested, so onMapReady can
    // draw them.
    initMap(savedInstanceState);

    AppUtils.checkGooglePlayServices((Activity) context);
    }

    @Override
    protected void onDestroy() {
        // The map view needs each activity lifecycle event forwarded to it, and this override and
        // the ones below do that.
        homeMapFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        homeMapFragment.onLowMemory();
        super.onLowMemory();
    }
    @Override
    protected void onStart() {
        super.onStart();
        homeMapFragment.onStart();
    }
    @Override
    protected void onStop() {
        homeMapFragment.onStop();
        super.onStop();
    }
    @Override
    protected void onPause() {
        homeMapFragment.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        homeMapFragment.onResume();

        // Runs on every resume, including returns from the picker screens. A service type that
        // differs from the intent's trip enables reschedule.
        if (editMode) {
            if (!AppPrefs.getScheduleTrip().getVType().equalsIgnoreCase(scheduleTrip.getVType())){
                reScheduleTrip.setBackgroundColor(ContextCompat.getColor(context, R.color.schedule_blue));
                rescheduleEnabled = true;
            }
            tvServiceType.setText(AppPrefs.getScheduleTrip().getVType());
        } if (pickupChanged){
                if (AppPrefs.getPickUpReschedule() != null){
                    setPickupPlace(AppPrefs.getPickUpReschedule());
                    ScheduleTripsData scheduleTripsData = AppPrefs.getScheduleTrip();
                    scheduleTripsData.setPAddr( AppPrefs.getPickUpReschedule().name);
                    scheduleTripsData.setPLat(String.valueOf( AppPrefs.getPickUpReschedule().latitude));
                    scheduleTripsData.setPLng(String.valueOf( AppPrefs.getPickUpReschedule().longitude));
                    AppPrefs.setScheduleTrip(scheduleTripsData);
                    // Compares by name only, ignoring case, so a new point with the same name
                    // leaves rescheduleEnabled unchanged.
                    if (!AppPrefs.getScheduleTrip().getPAddr().equalsIgnoreCase(scheduleTrip.getPAddr())){
                        reScheduleTrip.setBackgroundColor(ContextCompat.getColor(context, R.color.schedule_blue));
                        rescheduleEnabled = true;
                    }
                }
        }else if ( endChanged ){
                if (AppPrefs.getDropOffReschedule() != null){
                    setDropoffPlace( AppPrefs.getDropOffReschedule());
                    ScheduleTripsData scheduleTripsData = AppPrefs.getScheduleTrip();
                    scheduleTripsData.setEndAddr( AppPrefs.getDropOffReschedule().name);
                    scheduleTripsData.setEndLat(String.valueOf( AppPrefs.getDropOffReschedule().latitude));
                    scheduleTripsData.setEndLng(String.valueOf( AppPrefs.getDropOffReschedule().longitude));
                    AppPrefs.setScheduleTrip(scheduleTripsData);
                    // If the original trip had no drop-off address, equalsIgnoreCase(null) returns
                    // false, so any chosen place enables reschedule.
                    if (!AppPrefs.getScheduleTrip().getEndAddr().equalsIgnoreCase(scheduleTrip.getEndAddr())){
                        reScheduleTrip.setBackgroundColor(ContextCompat.getColor(context, R.color.schedule_blue));
                        rescheduleEnabled = true;
                    }}}
        super.onResume();
        }
    /**
     * Does nothing until onMapReady has set googleMap; after that it redraws from scratch. The
     * camera moves to the pickup and then, if set, to the drop-off, so the drop-off ends up
     * centred at zoom 11.
     */
    public void updateMapMarkers() {
        if (googleMap != null) {
            googleMap.clear();
            if (pickupLatLng != null) {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_pin_main);
                googleMap.addMarker(new MarkerOptions().position(pickupLatLng).icon(icon));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(pickupLatLng, 11.0f));
            }
            if (endLatLng != null) {
                BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.destination_icon);
                googleMap.addMarker(new MarkerOptions().position(endLatLng).icon(icon));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(endLatLng, 11.0f));
            }
        }
    }
    /**
     * Restores the edit label and listener. Used at start-up and after a failed update to return
     * to view mode.
     */
    public void setupEditButton() {
        rightButton = (TextView) findViewById(R.id.tvRight);
        rightButton.setText(getString(R.string.common_edit));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(editClickListener);
    }
    /**
     * Blanks the label but keeps the listener, which then ignores taps because the text no longer
     * matches the edit label.
     */
    public void clearEditButton() {
        rightButton = (TextView) findViewById(R.id.tvRight);
        rightButton.setText("");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(editClickListener);
    }

    /**
     * Updates the label, the pin and the map together. The stored trip is updated by the caller in
     * onResume.
     */
    private void setPickupPlace(PlacesResult place) {
        startAddressTv.setText(place.name);
        pickupLatLng = new LatLng(place.latitude, place.longitude);
       updateMapMarkers();
    }

    /**
     * Turns a 0-23 hour into a two-digit 12-hour text: 0 gives "12", 9 gives "09", 12 gives "12",
     * 15 gives "03" and 23 gives "11". The caller decides the am/pm marker.
     */
    public String formatHour12(int hour) {
        String timeText = "";
        if (hour < 10) {
            if (hour == 0) {
                timeText += "" + (hour + 12);
            } else {
                timeText += "0" + hour;
            }
        } else if (hour > 12) {
            hour = hour - 12;
            if (hour < 10) {
                timeText += "0" + hour;
            } else {
                timeText += "" + hour;
            }
        } else {
            timeText += "" + hour;
        }

        return timeText;
    }

    /**
     * Shared by the cancel and update calls. Each result handler dismisses the loading dialog
     * shown before the request.
     */
    private ApiResponseListener rideLaterCallback = new ApiResponseListenerAdapter() {

        @Override
        public void onStringResult(String value) {
            DialogManager.INSTANCE.dismissDialog();
            DialogManager.INSTANCE.showTripCancelDialog(context, "Error", value, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManager.INSTANCE.dismissDialog();
                }
            });
            DialogManager.INSTANCE.showRideConfirmedDialog(context, "Error",
                    value, "Try Again", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogManager.INSTANCE.dismissDialog();
                        }
                    });
        }

        @Override
        public void onScheduleTripCancelled(CancelScheduleTripResponse response) {
            // On success the screen closes only after the user taps through the confirmation. On
            // failure the message is shown as a toast and the screen stays.
            if (response.isSuccess()) {
                DialogManager.INSTANCE.dismissDialog();
                DialogManager.INSTANCE.showConfirmDialog(context, context.getString(R.string.scheduletrip_cancel_trip), response.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.INSTANCE.dismissDialog();
                        Navigator.getInstance().navigateAfterCancel(context, false);
                        context.finish();
                    }
                });
            } else {
                DialogManager.INSTANCE.dismissDialog();
                AppUtils.showShortToast(context, response.getMessage());
            }

        }

        @Override
        public void onScheduleUpdated(ScheduleUpdateResponse response) {
            if (response.isSuccess()) {
                DialogManager.INSTANCE.dismissDialog();
                DialogManager.INSTANCE.showConfirmDialog(context, context.getString(R.string.scheduletrip_reschedule_trip), response.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.INSTANCE.dismissDialog();
                        Navigator.getInstance().navigateAfterReschedule(context);
                        context.finish();
                    }
                });
            } else
            {
                // On failure the screen returns to view mode, but the edited stored trip and
                // rescheduleEnabled are kept as they are.
                DialogManager.INSTANCE.dismissDialog();
                clearTripIcons();
                reScheduleTrip.setVisibility(View.GONE);
                editMode = false;
                setupEditButton();
                AppUtils.showShortToast(context, response.getMessage());
            }
        }
    };

    @Override
    public void onMapReady(GoogleMap gMap) {
        homeMapFragment.setGoogleMap(gMap);
        googleMap = gMap;
        // The my-location layer is enabled only if either location permission is granted. Later calls
        // to updateMapMarkers come from the place setters.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            googleMap.getUiSettings().setCompassEnabled(false);
        }
        // Draws the pickup and drop-off points that onCreate set.
        refreshMap();
    }
    /**
     * Forwards onCreate and an immediate onResume to the map view, then initialises the Maps SDK,
     * printing and otherwise ignoring any failure. It then requests the map; onMapReady follows
     * asynchronously.
     */
    public void initMap(Bundle savedInstanceState) {
        homeMapFragment.onCreate(savedInstanceState);
        homeMapFragment.onResume();
        try {
            MapsInitializer.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        homeMapFragment.getMapAsync(this);
    }

    private void setDropoffPlace(PlacesResult place) {
        endAddressTv.setText(place.name);
        endLatLng = new LatLng(place.latitude, place.longitude);
        updateMapMarkers();
    }

    /**
     * Joins the 12-hour hour, a two-digit minute and an am/pm word. For example, hour 0, minute 7
     * and amPm 0 give "12:07 am".
     */
    private String buildTimeString(int hourOfDay, int minute, int amPm, boolean addSlash) {
        String timeText = "";

        timeText += formatHour12(hourOfDay);

            timeText += ":";
        if (minute < 10)
            timeText += "0" + minute;
        else
            timeText += "" + minute;

        if (amPm == 0) {
            timeText += " am";
        } else {
            timeText += " pm";
        }
        return timeText;
    }

    /**
     * Reads the stored trip, copies each field from the given trip into it and stores it again.
     * Only the date's format changes, from ISO to the app's display form.
     */
    private void saveTripData(ScheduleTripsData scheduleTrip) {
        ScheduleTripsData scheduleTripData = AppPrefs.getScheduleTrip();
        scheduleTripData.setPAddr(scheduleTrip.getPAddr());
        scheduleTripData.setPLat(scheduleTrip.getPLat());
        scheduleTripData.setPLng(scheduleTrip.getPLng());
        scheduleTripData.setEndAddr(scheduleTrip.getEndAddr());
        scheduleTripData.setEndLng(scheduleTrip.getEndLng());
        scheduleTripData.setEndLat(scheduleTrip.getEndLat());
        scheduleTripData.setScDate( AppUtils.convertDateFormat(scheduleTrip.getScDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppPrefs.getDateFormat() + " hh:mm a"));
        scheduleTripData.setVType(scheduleTrip.getVType());
        scheduleTripData.setFrom(scheduleTrip.getFrom());
        scheduleTripData.setId(scheduleTrip.getId());
        AppPrefs.setScheduleTrip(scheduleTripData);
    }
}
