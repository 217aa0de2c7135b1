/*
 * Lets a passenger schedule a ride for a later date and time and posts it to the server. onCreate
 * reads pickup and drop-off from the launching intent, builds a horizontal strip of upcoming days,
 * and sets the default time to the moment the activity was created, while a gesture-free map draws
 * the route once it is ready. Taps on the day strip, the time label and the multi-day switch
 * update the shared selectedDate, selectedTime and bookingDaysCount fields and echo them in
 * tvCurrentTime. The booking button asks for confirmation, builds a request from those fields, and
 * scheduleCallback reports the outcome, returning to the home screen on success.
 */
package com.telvolio.screens.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alianza.passenger.R;
import com.telvolio.apilisteners.ApiResponseListener;
import com.telvolio.apilisteners.ApiResponseListenerAdapter;
import com.telvolio.apilisteners.ApiService;
import com.telvolio.common.AppUtils;
import com.telvolio.models.data.CalendarData;
import com.telvolio.models.data.User;
import com.telvolio.models.request.RideLaterRequest;
import com.telvolio.models.response.SchedulePostResponse;
import com.telvolio.screens.helpers.AppPrefs;
import com.telvolio.screens.helpers.Navigator;
import com.telvolio.screens.helpers.adapters.CalendarAdapter;
import com.telvolio.screens.helpers.dialogs.DialogManager;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class RideLaterActivity extends BaseActivity {
    @BindView(R.id.swMultipleDayCalendar)
    SwitchCompat swMultipleDayCalendar;
    @BindView(R.id.rvCalendarDays)
    RecyclerView rvCalendarDays;
    @BindView(R.id.tvServiceType)
    FontTextView tvServiceType;
    @BindView(R.id.bookingBtn)
    FontTextView bookingBtn;
    @BindView(R.id.tvCurrentTime)
    FontTextView tvCurrentTime;
    @BindView(R.id.tvTime)
    FontTextView tvTime;
    @BindView(R.id.llCalendarDays)
    LinearLayout llCalendarDays;
    @BindView(R.id.rlMultipleBooking)
    RelativeLayout rlMultipleBooking;
    @BindView(R.id.tvBookingDaysCounter)
    FontTextView tvBookingDaysCounter;
    @BindView(R.id.toolbarLine)
    View toolbarLine;
    /**
     * Points at this activity, so it can be passed as a context from inside anonymous listeners;
     * it is set in onCreate before any listener can fire.
     */
    private RideLaterActivity activityContext;
    private CalendarAdapter calendarAdapter;
    private ApiService rideService;
    /**
     * Day of the booking; its date part is formatted with dateFormat into both the header text and
     * the request.
     */
    private Date selectedDate;
    private ArrayList<CalendarData> calendarDays;
    /**
     * Clock text in the form "hh:mm am" produced by formatTimeString, or the start time returned
     * by the booking-days dialog.
     */
    private String selectedTime;
    private LinearLayoutManager layoutManager;
    private GoogleMap map;
    /**
     * Number of days chosen in the multi-day dialog; it is only shown in the header text and is
     * not added to the request.
     */
    private int bookingDaysCount;
    private LatLng pickupLatLng;
    private LatLng dropOffLatLng;
    private String pickupAddress;
    private String dropOffAddress;
    /**
     * Captured when the activity is constructed and never advanced, so every time picker opens at
     * that moment and every reset of the time returns to it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Shared by the header text and the request, so both show the date as year-month-day with
     * English digits.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * Drawing waits for this callback because drawMapMarkers needs map to be non-null. Gestures
     * and controls are switched off, so the map acts as a fixed preview of the route.
     */
    private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            map = googleMap;
            map.getUiSettings().setAllGesturesEnabled(false);
            map.getUiSettings().setScrollGesturesEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setCompassEnabled(false);

            drawMapMarkers();
        }
    };

    /**
     * Each boolean ORs in the one before it, so the result is true as soon as any of the four keys
     * gives a non-null value.
     */
    private boolean hasRouteExtras() {
        boolean hasPickUp = getIntent().getParcelableExtra("PICK_UP") != null;
        boolean hasDropOff = getIntent().getParcelableExtra("DROP_OFF") != null || hasPickUp;
        boolean hasPickUpAddress = getIntent().getParcelableExtra("PICK_UP_ADDRESS") != null || hasDropOff;
        return getIntent().getParcelableExtra("DROP_OFF_ADDRESS") != null || hasPickUpAddress;
    }

    /**
     * Reads the locations straight from the intent rather than from pickupLatLng and
     * dropOffLatLng, so it does not depend on onCreate having filled those fields first.
     */
    private void drawMapMarkers() {
        LatLng pickupLoc;
        LatLng dropOffLoc;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pickupLoc = getIntent().getExtras().getParcelable("PICK_UP");
            dropOffLoc = getIntent().getExtras().getParcelable("DROP_OFF");
        } else {
            pickupLoc = getIntent().getExtras().getParcelable("PICK_UP");
            dropOffLoc = getIntent().getExtras().getParcelable("DROP_OFF");
        }

        if (pickupLoc != null && dropOffLoc != null) {
            // Full route: pickup + dropoff, zoom to fit
            MarkerOptions options = new MarkerOptions();
            options.position(pickupLoc);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));
            map.addMarker(options);

            // The same MarkerOptions is reused. addMarker has already placed the pickup pin, so
            // overwriting the position and icon here yields a separate red drop-off pin.
            options.position(dropOffLoc);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_pin));
            map.addMarker(options);

            zoomToRoute(map, pickupLoc, dropOffLoc);
        } else if (pickupLoc != null) {
            // Pickup-only fallback
            MarkerOptions options = new MarkerOptions();
            options.position(pickupLoc);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin));
            map.addMarker(options);
            // With no drop-off there are no bounds to fit, so the camera centres on the pickup at
            // a fixed zoom of 15.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(pickupLoc, 15)));
        }
    }

    /**
     * Returns the sign and two-digit hours of the device's current offset, and its minutes only
     * when there are some. For example, +10:00 gives "+10", and +5:30 (19800000 ms) gives
     * "+05:30". The offset is taken for now, not for the scheduled date.
     */
    private String getUtcOffset() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());
        String offset = String.format("%02d:%02d", Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;
        String[] splitted = offset.split(":");
        return splitted[1].equals("00") ? splitted[0] : offset;
    }

    /**
     * Builds the body for postScheduleRide from the activity's fields. If hasPickupLocation is
     * false it returns a request with no fields set, although the booking button already checks
     * this before calling.
     */
    private RideLaterRequest buildRideLaterRequest() {
        RideLaterRequest requestModel = new RideLaterRequest();

        if (hasPickupLocation()) {
            User user = AppPrefs.getUser();
            String processedDate = dateFormat.format(selectedDate);
            // The schedule string is "yyyy-MM-dd hh:mm am GMT+hh", with ":mm" for a zone off the
            // whole hour. The date comes from selectedDate and the clock from selectedTime.
            String dateWithTimezone = processedDate + " " + selectedTime + " " + "GMT" + getUtcOffset();

            requestModel.set_id(user.get_id());
            requestModel.setToken_id(user.getToken_id());
            if (pickupLatLng != null) {
                requestModel.setPickup_lat("" + pickupLatLng.latitude);
                requestModel.setPickup_lng("" + pickupLatLng.longitude);
            } else {
                requestModel.setPickup_lat("");
                requestModel.setPickup_lng("");
            }
            if (dropOffLatLng != null) {
                requestModel.setEnd_lat("" + dropOffLatLng.latitude);
                requestModel.setEnd_lng("" + dropOffLatLng.longitude);
            } else {
                requestModel.setEnd_lat("");
                requestModel.setEnd_lng("");
            }
            requestModel.setEnd_address(dropOffAddress);
            if (pickupAddress != null) {
                requestModel.setPickup_address(pickupAddress);
            } else {
                requestModel.setPickup_address("");
            }

            // The service type is the vehicle saved in AppPrefs, which is the same value onCreate
            // shows in tvServiceType.
            requestModel.setService_type(AppPrefs.getSelectedVehicle());
            requestModel.setFrom_device("app");
            requestModel.setSchedule_date(dateWithTimezone);
        }
        return requestModel;
    }

    /**
     * The picker opens on today's date. The chosen day is applied to a copy of the field calendar,
     * so selectedDate keeps the time of day at which the activity was created.
     */
    private void showDatePicker() {

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Cloning keeps the listener's set calls from changing the shared calendar field that the
        // time pickers and defaults read.
        final Calendar calLocal = (Calendar) calendar.clone();

        // Create a new instance of DatePickerDialog
        DialogManager.INSTANCE.showDatePickerDialog(activityContext,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // Only year, month and day are replaced. The month from the picker is zero-based,
                // like Calendar.MONTH, so no adjustment is needed.
                calLocal.set(Calendar.DAY_OF_MONTH, selectedDay);
                calLocal.set(Calendar.MONTH, selectedMonth);
                calLocal.set(Calendar.YEAR, selectedYear);
                selectedDate = calLocal.getTime();
                tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
            }
        }, year, month, day, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DialogManager.INSTANCE.dismissDialog();
            }
        });
    }

    /**
     * Order matters here. ButterKnife must bind the views before they are used, calendarDays must
     * exist before setupCalendarList hands it to the adapter, and setupCalendarList must run
     * before populateCalendarDays, which calls calendarAdapter.notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_ride_later);
        ButterKnife.bind(this);
        setupToolbar("Ride Later", true);
        activityContext = this;
        calendarDays = new ArrayList<>();
        rideService = new ApiService();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; the markers are drawn later in mapReadyCallback.
        mapFragment.getMapAsync(mapReadyCallback);

        toolbarLine.setBackgroundColor(AppUtils.getAccentColor());

        if (hasRouteExtras()) {
            pickupLatLng = getIntent().getParcelableExtra("PICK_UP");
            dropOffLatLng = getIntent().getParcelableExtra("DROP_OFF");
            pickupAddress = getIntent().getStringExtra("PICK_UP_ADDRESS");
            dropOffAddress = getIntent().getStringExtra("DROP_OFF_ADDRESS");
        } else {
            // Without route extras, only the pickup values are read, so dropOffLatLng and
            // dropOffAddress stay null and the request sends empty end coordinates.
            pickupLatLng = getIntent().getParcelableExtra("PICK_UP");
            pickupAddress = getIntent().getStringExtra("PICK_UP_ADDRESS");
        }
        setupCalendarList();
        populateCalendarDays(null, 0, 0);

        // The default time and date are both "now". calendar holds the construction instant, so
        // formatTimeString gets the 24-hour hour along with the AM_PM flag (0 for am, 1 for pm).
        selectedTime = formatTimeString(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.AM_PM), true);
        selectedDate = Calendar.getInstance().getTime();

        tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
        tvTime.setText(selectedTime);
        tvServiceType.setBackgroundColor(AppUtils.getAccentColor());
        bookingBtn.setBackground(AppUtils.tintDrawableDefault(activityContext, R.drawable.button_green));
        tvServiceType.setText(AppPrefs.getSelectedVehicle());
    }

    /**
     * Handles the switch, the day counter, the time label and the booking button through one
     * listener, branching on the view id.
     */
    @OnClick({R.id.swMultipleDayCalendar, R.id.tvBookingDaysCounter, R.id.tvTime, R.id.bookingBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.swMultipleDayCalendar:
                if (swMultipleDayCalendar.isChecked()) {
                    // Turning the switch on asks for a start time first and then opens the
                    // booking-days dialog. Cancelling the picker unchecks the switch, so the
                    // switch only stays on once a time has been chosen.
                    TimePickerDialog tpd = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                            int am_pm = hourOfDay < 12 ? 0 : 1;
                            // This local shadows the field. The picked time only reaches the field
                            // if the days dialog later calls onBooked.
                            String selectedTime = formatTimeString(hourOfDay, minute, am_pm, true);
                            showDaysDialog(selectedTime);
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                    tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            swMultipleDayCalendar.setChecked(false);
                        }
                    });
                    tpd.setVersion(TimePickerDialog.Version.VERSION_1);
                    tpd.show(getFragmentManager(), "timepickerdialog");
                } else {
                    // Turning the switch off brings the single-day strip back and resets the time
                    // to the activity's creation time, dropping any time picked earlier.
                    rvCalendarDays.setVisibility(View.VISIBLE);
                    rlMultipleBooking.setVisibility(View.GONE);
                    selectedTime = formatTimeString(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.AM_PM), true);
                    tvTime.setText(selectedTime);
                    tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
                }
                break;
            case R.id.tvBookingDaysCounter:
                showDaysDialog(selectedTime);
                break;
            case R.id.tvTime:
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // The picker reports a 24-hour value, so am or pm is worked out here. For
                        // example, 14:05 gives am_pm 1 and "02:05 pm".
                        int am_pm = hourOfDay < 12 ? 0 : 1;
                        selectedTime = formatTimeString(hourOfDay, minute, am_pm, true);
                        tvTime.setText(selectedTime);
                        // In multi-day mode the header shows the day count instead of a date, so
                        // only the time part changes.
                        if (swMultipleDayCalendar.isChecked()) {
                            tvCurrentTime.setText("Booking for " + bookingDaysCount + " days " + " " + selectedTime);
                        } else {
                            if (selectedDate != null) {
                                tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
                            } else {
                                tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
                            }
                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
                timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_1);
                timePickerDialog.show(getFragmentManager(), "timepickerdialog");
                break;
            case R.id.bookingBtn:
                DialogManager.INSTANCE.showConfirmDialog(activityContext,activityContext.getString(R.string.scheduletrip_schedule_trip), activityContext.getString(R.string.scheduletrip_do_you_want), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogManager.INSTANCE.dismissDialog();
                        if (hasPickupLocation()) {
                            DialogManager.INSTANCE.showProgressDialog(activityContext);
                            rideService.postScheduleRide(activityContext, buildRideLaterRequest(), scheduleCallback);
                        } else {
                            AppUtils.showShortToast(activityContext, activityContext.getString(R.string.scheduletrip_enter_missing_fields));
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.INSTANCE.dismissDialog();
                    }
                });
                break;
        }
    }

    /**
     * True when there are pickup coordinates or a non-empty pickup address; either one is enough.
     */
    private boolean hasPickupLocation() {
        boolean hasPickupLocation = pickupLatLng != null;
        hasPickupLocation = (pickupAddress != null && pickupAddress.length() > 0) || hasPickupLocation;
        return hasPickupLocation;
    }

    public void setupCalendarList() {
        layoutManager
                = new LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false);
        rvCalendarDays.setLayoutManager(layoutManager);
        // The strip scrolls horizontally. The listener receives the adapter's list together with
        // the new and previous selected positions.
        calendarAdapter = new CalendarAdapter(calendarDays, activityContext, new CalendarAdapter.OnDaySelectedListener() {
            @Override
            public void onDaySelected(ArrayList<CalendarData> items, int position, int oldPosition) {
                // The last entry is the blank item that populateCalendarDays appends. Tapping it
                // opens the full date picker instead of selecting a day.
                if (position == items.size() - 1) {
                    showDatePicker();
                } else {
                    // Moves the selected flag from the old day to the new one and refreshes both
                    // rows. The old row is only refreshed when oldPosition is not 999.
                    items.get(oldPosition).setSelected(false);
                    items.get(position).setSelected(true);
                    calendarAdapter.notifyItemChanged(position);
                    if (oldPosition != 999) {
                        calendarAdapter.notifyItemChanged(oldPosition);
                    }
                    selectedDate = items.get(position).getDateString();
                    tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
                }
            }
        });
        rvCalendarDays.setAdapter(calendarAdapter);
    }

    /**
     * The input comes from the "dd/MM/yyyy  hh:mm a" pattern, which has two spaces. Splitting on
     * single spaces therefore leaves an empty parts[1], with the time in parts[2] and am or pm in
     * parts[3]. Slashes in the date become dashes, and the result is padded with spaces so it fits
     * between the surrounding message strings.
     */
    private String formatScheduleConfirmation(String dateTime) {
        String[] parts = dateTime.split(" ");
        String date = parts[0].replace("/", "-");
        String time = parts[2] + " " + parts[3];
        return " " + date + " at " + time + " ";
    }

    /**
     * Both callbacks close the progress dialog opened by the booking button before showing a
     * message dialog. Only the success title leads on to the home screen.
     */
    private ApiResponseListener scheduleCallback = new ApiResponseListenerAdapter() {
        @Override
        public void onSchedulePosted(SchedulePostResponse schedulePostResponse) {
            DialogManager.INSTANCE.dismissDialog();
            // The server's scheduled date arrives as an ISO timestamp and is reformatted for
            // display before being split by formatScheduleConfirmation.
            showConfirmationDialog(activityContext.getString(R.string.scheduletrip_ride_confirmed), activityContext.getString(R.string.scheduletrip_your_booking_for) + formatScheduleConfirmation(AppUtils.convertDateFormat(schedulePostResponse.getData().getScDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy  hh:mm a")) + activityContext.getString(R.string.scheduletrip_has_been), activityContext.getString(R.string.scheduletrip_you_will_be));
        }

        @Override
        public void onStringResult(String result) {
            DialogManager.INSTANCE.dismissDialog();
            // On failure the server's text is shown as the message body. The activity stays open
            // so the user can try again.
            showConfirmationDialog(activityContext.getString(R.string.scheduletrip_error), result, activityContext.getString(R.string.scheduletrip_try_later));
        }
    };

    /**
     * Maps a 24-hour hour to a two-digit 12-hour hour: 0 gives "12", 7 gives "07", 10 and 12 stay
     * as they are, 13 gives "01", and 23 gives "11". Hours 10 to 12 take the final else branch.
     */
    public String padHour(int hour) {
        String fillZero = "";
        if (hour < 10) {
            if (hour == 0) {
                fillZero = fillZero + (hour + 12);
            } else {
                fillZero = "0" + hour;
            }
        } else if (hour > 12) {
            int tempHour = hour - 12;

            if (tempHour < 10) {
                fillZero = "0" + tempHour;
            } else {
                fillZero = fillZero + tempHour;
            }
        } else {
            fillZero = fillZero + hour;
        }

        return fillZero;
    }

    /**
     * On a booking, the day strip is swapped for the counter and the returned start time and day
     * count are stored. On cancel, the switch is unchecked and the single-date header is restored,
     * keeping selectedTime as it was.
     */
    public void showDaysDialog(String initialTime) {
        DialogManager.INSTANCE.showBookingDaysDialog(activityContext, new DialogManager.BookingCallback() {
            @Override
            public void onBooked(CalendarData calendarData, int bookingDays, String startTime) {
                DialogManager.INSTANCE.dismissDialog();
                rvCalendarDays.setVisibility(View.GONE);
                rlMultipleBooking.setVisibility(View.VISIBLE);
                tvBookingDaysCounter.setText(bookingDays + " days");
                selectedTime = startTime;
                tvTime.setText(selectedTime);
                tvCurrentTime.setText("Booking for " + bookingDays + " days " + selectedTime);
                bookingDaysCount = bookingDays;
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.INSTANCE.dismissDialog();
                swMultipleDayCalendar.setChecked(false);
                rvCalendarDays.setVisibility(View.VISIBLE);
                rlMultipleBooking.setVisibility(View.GONE);
                tvCurrentTime.setText(dateFormat.format(selectedDate) + " " + selectedTime);
            }
        }, initialTime);
    }

    /**
     * Fits both pins into a box that is as wide as the screen and 160 pixels tall, with 15 pixels
     * of padding. The camera is moved at once, with no animation.
     */
    private void zoomToRoute(GoogleMap map, LatLng pickup, LatLng dropOff) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(pickup);
        boundsBuilder.include(dropOff);
        LatLngBounds bounds = boundsBuilder.build();
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 160, 15));
    }

    /**
     * The hour goes through padHour, minutes below 10 get a leading zero, and type 0 means am
     * while any other value means pm. For example, (9, 7, 0) gives "09:07 am".
     */
    private String formatTimeString(int hours, int mins, int type, boolean hasBookingTime) {
        String time;
        String hour = padHour(hours);
        Integer.parseInt(hour);
        StringBuilder minBuilder = new StringBuilder();
        if (mins < 10) {
            minBuilder.append("0" + mins);
        } else {
            minBuilder.append("" + mins);
        }

        time = hour + ":" + minBuilder.toString() + " " + ((type == 0) ? "am" : "pm");
        return time;
    }

    /**
     * The dialog's button closes it, and it leaves the screen only when the title equals the
     * ride-confirmed string. Error titles just return to the form.
     */
    private void showConfirmationDialog(final String title, String message, String toastMessage) {
        DialogManager.INSTANCE.showMessageDialog(activityContext,title, message, toastMessage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.INSTANCE.dismissDialog();
                if (activityContext.getString(R.string.scheduletrip_ride_confirmed).equalsIgnoreCase(title)) {
                    Navigator.getInstance().navigateToHome(activityContext, false);
                    activityContext.finish();
                }
            }
        });
    }

    /**
     * Fills calendarDays with four consecutive days plus one blank entry, which the adapter uses
     * as the "pick a date" item. When calendarData is null, the run starts today and the first day
     * is selected.
     */
    public void populateCalendarDays(CalendarData calendarData, int position, int oldPostion) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar = (Calendar) calendar.clone();
        int selectedIndex = 0;
        int currentMonth = calendar.get(Calendar.MONTH);

        if (calendarData != null) {
            int selectedDay = Integer.parseInt(calendarData.getDayValue());
            int selectedMonth = Integer.parseInt(calendarData.getMonth());

            // Shifts the run back so the chosen day is not first. For example, position 3 with
            // oldPostion 0 gives diff 2, so selectedIndex becomes 1 and the run starts one day
            // before the chosen day.
            int diff = position - (oldPostion + 1);
            if (diff <= 2) {
                selectedIndex = 3 - diff;
                selectedDay -= selectedIndex;
            }

            calendarDays.clear();
            // Calendar is lenient, so a day that drops to zero or below rolls back into the
            // previous month rather than throwing.
            calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
            calendar.set(Calendar.MONTH, (selectedMonth - 1));
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            calendar.set(Calendar.MONTH, currentMonth);
        }
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        CalendarData item;
        for (int i = 0; i < 4; i++) {
            item = new CalendarData();
            if (selectedIndex == i) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            // The day name is stored as Calendar's numeric DAY_OF_WEEK, where 1 is Sunday, not as
            // a text name.
            item.setDayName("" + calendar.get(Calendar.DAY_OF_WEEK));
            item.setMonth("" + (calendar.get(Calendar.MONTH) + 1));
            item.setDayValue("" + calendar.get(Calendar.DAY_OF_MONTH));
            item.setDateString(calendar.getTime());
            calendarDays.add(item);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        item = new CalendarData();
        item.setSelected(false);
        item.setMonth("");
        item.setDayName("");
        item.setDayValue("");
        calendarDays.add(item);
        // calendarAdapter holds this same list, so a full refresh is enough to show the new days.
        calendarAdapter.notifyDataSetChanged();
    }
}
