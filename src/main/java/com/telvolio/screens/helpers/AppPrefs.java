/*
 * Keeps the passenger app's local state in one SharedPreferences store through static getters and
 * setters, each tied to a fixed string key. Flags, counters and strings are stored directly. Model
 * objects and lists are written as Gson JSON and parsed again on every read, so each getter
 * returns a new object rather than a shared instance. Most writes commit on their own with
 * apply(), so a method that calls several setters makes several separate commits. clearSession
 * wipes every key, and preserveSession first reads a chosen subset and writes it back after the
 * wipe.
 */
package com.telvolio.screens.helpers;

import android.content.SharedPreferences;

import com.telvolio.PassengerApp;
import com.telvolio.models.data.CalendarData;
import com.telvolio.models.data.CitiesData;
import com.telvolio.models.data.DynamicUrl;
import com.telvolio.models.data.NotificationData;
import com.telvolio.models.data.Place;
import com.telvolio.models.data.PlacesResult;
import com.telvolio.models.data.ScheduleTripsData;
import com.telvolio.models.data.SettingsData;
import com.telvolio.models.data.User;
import com.telvolio.models.response.GetCitiesResponse;
import com.telvolio.models.response.TripStatusResponse;
import com.telvolio.models.response.VehicleListResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class AppPrefs {
    /**
     * Bound once when the class loads, so the application instance and its component must exist
     * before any member is first touched; every method below reads and writes this one store.
     */
    private static SharedPreferences prefs = PassengerApp.getInstance().getAppComponent().getSharedPreferences();

    public static boolean isCancelStatusOnChat() {
        return prefs.getBoolean("CANCEL_STATUS_ON_CHAT", false);
    }

    public static void setCancelStatusOnChat(boolean isOnChat) {
        prefs.edit().putBoolean("CANCEL_STATUS_ON_CHAT", isOnChat).apply();
    }

    public static String getAdminMsg() {
        return prefs.getString("ADMIN_MSG", "");
    }

    public static void setAdminMsg(NotificationData data) {
        // A null message is stored as an empty string, which getAdminMsg then returns; otherwise
        // the getter hands back the raw JSON text unparsed.
        prefs.edit().putString("ADMIN_MSG", data != null ? new Gson().toJson(data) : "").apply();
    }

    public static boolean isLoginStatus() {
        return prefs.getBoolean("login_status", false);
    }

    public static void setLoginStatus(boolean flag) {
        prefs.edit().putBoolean("login_status", flag).apply();
    }

    public static User getUser() {
        String userInStr = prefs.getString("user", "");
        // A blank or missing entry gives a new empty User instead of null, so callers get an
        // object even when no user was ever saved.
        if (StringUtils.isBlank(userInStr)) {
            return new User();
        }
        return new Gson().fromJson(userInStr, User.class);
    }

    public static void saveUser(User user) {
        // The company id and name are copied to their own keys first, so getCompanyData() must be
        // non-null here; the three writes are separate commits.
        setCompanyId(user.getCompanyData().get_id());
        setCompanyName(user.getCompanyData().getName());
        prefs.edit().putString("user", new Gson().toJson(user)).apply();
    }

    public static void setVersionCheckTime(long time) {
        prefs.edit().putLong("VERSION_CHECK_TIME", time).apply();
    }

    public static VehicleListResponse getVehicleListData() {
        String vehicleListData = prefs.getString("VEHICLE_LIST_DATA", "");
        // Missing data gives an empty response object rather than null.
        if (StringUtils.isBlank(vehicleListData)) {
            return new VehicleListResponse();
        }
        return new Gson().fromJson(vehicleListData, VehicleListResponse.class);
    }

    public static void clearVehicleListData() {
        // After this, the next getVehicleListData call returns a new empty response.
        prefs.edit().putString("VEHICLE_LIST_DATA", "").apply();
    }

    public static void saveVehicleList(VehicleListResponse vehicleListResponse) {
        // Stamps the cached list with the settings version that is stored when it is saved.
        setVehicleListVersion(getSettingsVersion());
        // The passed object itself is changed: its coordinates are overwritten with the last saved
        // location, or 0.0 when none was saved.
        vehicleListResponse.setLat(AppPrefs.getLatitude());
        vehicleListResponse.setLng(AppPrefs.getLongitude());
        prefs.edit().putString("VEHICLE_LIST_DATA", new Gson().toJson(vehicleListResponse)).apply();
    }

    public static void setLatestLanguage(String languageCode) {
        // Null is stored as an empty string, so after setLatestLanguage(null) the getter returns
        // an empty string; the "en" default applies only when the key is absent.
        prefs.edit().putString("LATEST_LANGUAGE", languageCode == null ? "" : languageCode).apply();
    }

    public static String getLatestLanguage() {
        return prefs.getString("LATEST_LANGUAGE", "en");
    }

    public static long getApiKeyCheckTime() {
        return prefs.getLong("API_KEY_CHECK_TIME", 0);
    }

    public static void setDirectionsApiKeyRequired(boolean isRequired) {
        // One editor carries both the flag and its timestamp, so they are committed together.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IS_DIRECTIONS_API_KEY_REQUIRED", isRequired);
        // The timestamp records when the key first became required: repeated true calls keep the
        // first time, and a false call resets it to 0. For example, true at 1000 and true again at
        // 5000 keeps 1000; false and then true at 9000 stores 9000.
        if (isRequired) {
            if (getDirectionsApiKeyCheckTime() == 0)
                editor.putLong("API_KEY_CHECK_TIME_DIRECTIONS", System.currentTimeMillis());
        } else
            editor.putLong("API_KEY_CHECK_TIME_DIRECTIONS", 0);
        editor.apply();
    }

    public static boolean isDirectionsApiKeyRequired() {
        return prefs.getBoolean("IS_DIRECTIONS_API_KEY_REQUIRED", false);
    }

    public static void setApiKeyRequired(boolean isRequired) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IS_API_KEY_REQUIRED", isRequired);
        // Same first-time rule as the directions variant, applied to the general flag and its own
        // timestamp key.
        if (isRequired) {
            if (getApiKeyCheckTime() == 0)
                editor.putLong("API_KEY_CHECK_TIME", System.currentTimeMillis());
        } else
            editor.putLong("API_KEY_CHECK_TIME", 0);
        editor.apply();
    }

    public static boolean isApiKeyRequired() {
        return prefs.getBoolean("IS_API_KEY_REQUIRED", false);
    }

    public static long getDirectionsApiKeyCheckTime() {
        return prefs.getLong("API_KEY_CHECK_TIME_DIRECTIONS", 0);
    }

    public static int getRunningTripCount() {
        return prefs.getInt("RUNNING_TRIP_COUNT", 0);
    }

    public static void setRunningTripCount(int count) {
        prefs.edit().putInt("RUNNING_TRIP_COUNT", count).apply();
    }

    public static void setSelectedVehicle(String vehicleName) {
        prefs.edit().putString("selected_vehicle", vehicleName).apply();
    }

    public static String getSelectedVehicle() {
        return prefs.getString("selected_vehicle", "");
    }

    public static String getGcmId() {
        return prefs.getString("gcmId", "");
    }

    public static void setGcmId(String gcmId) {
        prefs.edit().putString("gcmId", gcmId).apply();
    }


    public static PlacesResult getCurrentLacGeoCode() {
        String currentloc = prefs.getString("CURRENT_LAC_GEO_CODE", "");
        // An absent entry is an empty string, which Gson parses to null, so this getter can return
        // null, unlike the getters that fall back to a new object.
        return new Gson().fromJson(currentloc, PlacesResult.class);
    }

    public static void setCurrentLacGeoCode(PlacesResult location) {
        prefs.edit().putString("CURRENT_LAC_GEO_CODE", new Gson().toJson(location)).apply();
    }

    public static double getLongitude() {
        // Coordinates are stored as strings and parsed on every read; with nothing saved the
        // result is 0.0.
        return Double.parseDouble(prefs.getString("longitude", "0.0"));
    }

    public static double getLatitude() {
        return Double.parseDouble(prefs.getString("latitude", "0.0"));
    }

    public static void saveLocation(LatLng location) {
        SharedPreferences.Editor editor = prefs.edit();
        // The update is skipped if either coordinate is exactly 0, which leaves the previous
        // values in place; the empty editor is still applied.
        if (location.latitude != 0 && location.longitude != 0) {
            editor.putString("latitude", location.latitude + "");
            editor.putString("longitude", location.longitude + "");
        }
        editor.apply();
    }

    public static String getPhoneNumber() {
        return prefs.getString("phoneNumber", "");
    }

    public static void setPhoneNumber(String number) {
        prefs.edit().putString("phoneNumber", number).apply();
    }

    public static void setPhoneNumberVerified(boolean isVerified) {
        prefs.edit().putBoolean("phoneNumberVerified", isVerified).apply();
    }

    public static String getFbUserId() {
        return prefs.getString("fb_user_id", "");
    }

    public static void setFbUserId(String userId) {
        prefs.edit().putString("fb_user_id", userId).apply();
    }


    public static String getNearByRequestCity() {
        return prefs.getString("NEAR_BY_REQUEST_CITY", "");
    }


    public static void setNearByRequestCity(String city) {
        prefs.edit().putString("NEAR_BY_REQUEST_CITY", city).apply();
    }


    public static long getJobAcceptTime() {
        return prefs.getLong("JOB_ACCEPT_TIME", 0);
    }

    /**
     * Stamps the current wall-clock time in milliseconds; getJobAcceptTime returns 0 until this
     * has run.
     */
    public static void saveJobAcceptTime() {
        prefs.edit().putLong("JOB_ACCEPT_TIME", System.currentTimeMillis()).apply();
    }

    public static void saveAvailableCities(GetCitiesResponse cities) {
        SharedPreferences.Editor editor = prefs.edit();
        ArrayList<PlacesResult> placesResults = new ArrayList<>();
        for (CitiesData cityName :
                cities.getData()) {
            // Each city becomes a PlacesResult with its name, an empty second field and
            // coordinates parsed from strings; a non-numeric lat or lng makes parseDouble throw
            // before anything is written.
            placesResults.add(new PlacesResult(cityName.getName(),"",Double.parseDouble(cityName.getLat()),Double.parseDouble(cityName.getLng())));
        }
        // The explicit list type token keeps the element type, and the same token is used when the
        // list is read back.
        String citiesData = new Gson().toJson(placesResults, new TypeToken<ArrayList<PlacesResult>>() {
        }.getType());
        // The fetch time and the city list go into one commit, so they change together.
        editor.putLong("AVAILABLE_CITIES_API_CALL_TIME", (long) System.currentTimeMillis());
        editor.putString("AVAILABLE_CITIES", citiesData);
        editor.apply();
    }

    public static ArrayList<PlacesResult> getAvailableCities() {
        String jsonText = prefs.getString("AVAILABLE_CITIES", "");
        ArrayList<PlacesResult> data = new ArrayList<>();
        // A blank entry leaves the empty list in place, so callers get an empty list rather than
        // null when no cities were saved.
        if (StringUtils.isNotBlank(jsonText))
            data = new Gson().fromJson(jsonText, new TypeToken<ArrayList<PlacesResult>>() {
            }.getType());
        return data;
    }

    public static void clearSession() {
        // Removes every key, including the push id, location and settings; preserveSession is the
        // variant that keeps those.
        prefs.edit().clear().apply();
    }

    public static void setCountryCode(String code) {
        prefs.edit().putString("countrycode", code).apply();
    }

    public static String getCountryCode() {
        return prefs.getString("countrycode", "");
    }

    public static void setReScheduleFlag(boolean isReSchedule) {
        prefs.edit().putBoolean("isReSchedule", isReSchedule).apply();
    }

    public static boolean isReSchedule() {
        return prefs.getBoolean("isReSchedule", false);
    }

    public static boolean isFromPromoActivity() {
        return prefs.getBoolean("IS_FROM_PROMO_ACTIVITY", false);
    }

    public static void setFromPromoActivity(boolean isFromPromoActivity) {
        prefs.edit().putBoolean("IS_FROM_PROMO_ACTIVITY", isFromPromoActivity).apply();
    }

    public static TripStatusResponse getTripStatus() {
        String trip_status = prefs.getString("trip_status", "");
        // Falls back to a new empty response when nothing is stored.
        if (StringUtils.isBlank(trip_status)) {
            return new TripStatusResponse();
        }
        return new Gson().fromJson(trip_status, TripStatusResponse.class);
    }

    public static void setTripStatus(TripStatusResponse tripStatus) {
        prefs.edit().putString("trip_status", new Gson().toJson(tripStatus)).apply();
    }


    public static PlacesResult getPickUpLocation() {
        String pickupLoc = prefs.getString("PICK_UP_LOC", "");
        // Returns null when no pickup has been stored, because Gson parses the empty default to
        // null.
        return new Gson().fromJson(pickupLoc, PlacesResult.class);
    }

    public static void setPickUpLocation(PlacesResult pickupLoc) {
        prefs.edit().putString("PICK_UP_LOC", new Gson().toJson(pickupLoc)).apply();
    }

    public static PlacesResult getPickUpReschedule() {
        String pickupLoc = prefs.getString("PICK_UP_RESCHEDULE", "");
        // Null when nothing is stored, as with getPickUpLocation.
        return new Gson().fromJson(pickupLoc, PlacesResult.class);
    }

    public static void setPickUpReschedule(PlacesResult pickupLoc) {
        prefs.edit().putString("PICK_UP_RESCHEDULE", new Gson().toJson(pickupLoc)).apply();
    }

    public static PlacesResult getDropOffReschedule() {
        String dropOff = prefs.getString("DROP_OFF_RESCHEDULE", "");
        // Null when nothing is stored, as with getPickUpLocation.
        return new Gson().fromJson(dropOff, PlacesResult.class);
    }

    public static void setDropOffReschedule(PlacesResult dropOff) {
        prefs.edit().putString("DROP_OFF_RESCHEDULE", new Gson().toJson(dropOff)).apply();
    }

    public static PlacesResult getOfficeAddress() {
        String officeAddress = prefs.getString("OFFICE_ADDRESS", "");
        // A blank entry means no office address was saved, and null is returned.
        if (StringUtils.isBlank(officeAddress))
            return null;
        return new Gson().fromJson(officeAddress, PlacesResult.class);
    }

    public static void setOfficeAddress(PlacesResult officeAddress) {
        prefs.edit().putString("OFFICE_ADDRESS", new Gson().toJson(officeAddress)).apply();
    }

    // Clears all preferences but restores device, settings, language, location and base URL data
    public static void preserveSession() {
        // Every value to keep is read before clearSession, because that call wipes the keys these
        // getters read.
        String gcmId = getGcmId();
        double lat = getLatitude();
        double lng = getLongitude();
        VehicleListResponse vehicleListResponse = getVehicleListData();
        SettingsData settingsData = getSettings();
        String settingsVersion = getSettingsVersion();
        String latestLanguage = getLatestLanguage();
        boolean isLanguageUpdated = isLanguageUpdated();
        String currencySymbol = getCurrencySymbol();
        DynamicUrl baseUrl = getBaseUrl();
        clearSession();
        setGcmId(gcmId);
        // Restore order matters here, because saveVehicleList reads the settings version and the
        // location from the store as it stands at the moment it runs.
        saveVehicleList(vehicleListResponse);
        setSettings(settingsData);
        setLatestLanguage(latestLanguage);
        setLanguageUpdated(isLanguageUpdated);
        // The location goes back through saveLocation, so a 0.0 snapshot (nothing saved before)
        // writes nothing.
        saveLocation(new LatLng(lat, lng));
        setSettingsVersion(settingsVersion);
        setCurrencySymbol(currencySymbol);
        setBaseUrl(baseUrl);
    }

    public static String getCompanyId() {
        return prefs.getString("COMPANY_ID", "");
    }

    public static void setCompanyId(String companyId) {
        prefs.edit().putString("COMPANY_ID", companyId).apply();
    }

    public static String getCompanyName() {
        return prefs.getString("COMPANY_NAME", "Acme Rides");
    }

    public static void setCompanyName(String companyName) {
        prefs.edit().putString("COMPANY_NAME", companyName).apply();
    }

    public static SettingsData getSettings() {
        String settings = prefs.getString("SETTINGS", "");
        // Missing settings give a new empty SettingsData rather than null.
        if (StringUtils.isBlank(settings))
            return new SettingsData();
        return new Gson().fromJson(settings, SettingsData.class);
    }

    public static void setSettings(SettingsData settingsData) {
        prefs.edit().putString("SETTINGS", new Gson().toJson(settingsData)).apply();
    }

    public static void setSettingsVersion(String version) {
        prefs.edit().putString("SETTINGS_VERSION", version).apply();
    }

    public static String getSettingsVersion() {
        return prefs.getString("SETTINGS_VERSION", "");
    }

    public static void setVehicleListVersion(String version) {
        prefs.edit().putString("VEHICLE_LIST_VERSION", version).apply();
    }

    public static String getVehicleListVersion() {
        return prefs.getString("VEHICLE_LIST_VERSION", "");
    }

    public static ScheduleTripsData getScheduleTrip() {
        String scheduleTrip = prefs.getString("SCHEDULE_TRIP", "");
        if (StringUtils.isBlank(scheduleTrip))
            return new ScheduleTripsData();
        return new Gson().fromJson(scheduleTrip, ScheduleTripsData.class);
    }

    public static void setScheduleTrip(ScheduleTripsData scheduleTrip) {
        prefs.edit().putString("SCHEDULE_TRIP", new Gson().toJson(scheduleTrip)).apply();
    }

    public static ArrayList<PlacesResult> getRecentPlaces() {
        String jsonText = prefs.getString("RECENT_PLACES", "");
        // Unlike getAvailableCities, a missing entry gives null here, because Gson parses the
        // empty default to null; addRecentPlace checks for that.
        return new Gson().fromJson(jsonText, new TypeToken<ArrayList<PlacesResult>>() {
        }.getType());
    }

    // Puts the place first, drops older entries with the same name and trims the list
    public static void addRecentPlace(PlacesResult place) {
        // The new place is always first in the saved list, whatever was stored before.
        ArrayList<PlacesResult> itemToSave = new ArrayList<>();
        itemToSave.add(place);
        ArrayList<PlacesResult> placesResults = getRecentPlaces();
        if (placesResults != null && placesResults.size() > 0) {
            for (Iterator<PlacesResult> iter = placesResults.iterator(); iter.hasNext(); ) {
                PlacesResult item = iter.next();
                // Names are compared ignoring case, so saving "Airport" removes an older
                // "airport"; every match is removed, not only the first.
                if (item.name.equalsIgnoreCase(place.name)) {
                    iter.remove();
                }
            }
            // Dropping index 39 caps the result at 40. With 40 stored and no match, 39 remain and
            // the new place makes 40; only one entry is dropped, so the cap holds for lists built
            // by this method.
            if (placesResults.size() > 39)
                placesResults.remove(39);
            itemToSave.addAll(placesResults);
        }
        String jsonText = new Gson().toJson(itemToSave, new TypeToken<ArrayList<PlacesResult>>() {
        }.getType());
        prefs.edit().putString("RECENT_PLACES", jsonText).apply();
    }

    public static ArrayList<CalendarData> getCalendarData() {
        String jsonText = prefs.getString("CALENDARDATA", "");
        // Gives an empty list when the entry is blank.
        ArrayList<CalendarData> data = new ArrayList<>();
        if (StringUtils.isNotBlank(jsonText))
            data = new Gson().fromJson(jsonText, new TypeToken<ArrayList<CalendarData>>() {
            }.getType());
        return data;
    }

    public static void setCalendarData(ArrayList<CalendarData> items) {
        // A null list is written as the text null, which the getter passes to Gson and gets null
        // back.
        String jsonText = new Gson().toJson(items);
        prefs.edit().putString("CALENDARDATA", jsonText).apply();
    }

    public static String getInstallReferrer() {
        return prefs.getString("INSTALL_REFERRER", "");
    }

    public static String getCurrencySymbol() {
        // The default carries a trailing space, so callers get "$ " when nothing was stored.
        return prefs.getString("CURRENCY_SYMBOL", "$ ");
    }

    public static void setCurrencySymbol(String currencySymbol) {
        prefs.edit().putString("CURRENCY_SYMBOL", currencySymbol).apply();
    }

    public static boolean isContinueWithFacebook() {
        return prefs.getBoolean("is_continue_with_facebook", false);
    }

    public static void setContinueWithFacebook(boolean isContinueWithFacebook) {
        prefs.edit().putBoolean("is_continue_with_facebook", isContinueWithFacebook).apply();
    }

    public static String getDateFormat() {
        // The default pattern ends with a space.
        return prefs.getString("DATE_FORMAT", "dd/MM/yyyy ");
    }


    public static boolean isLanguageUpdated() {
        return prefs.getBoolean("LANGUAGE_UPDATED", false);
    }

    public static void setLanguageUpdated(boolean isLanguageUpdated) {
        prefs.edit().putBoolean("LANGUAGE_UPDATED", isLanguageUpdated).apply();
    }


    public static void setFromSplash(boolean isFromSplash) {
        prefs.edit().putBoolean("IS_FROM_SPLASH", isFromSplash).apply();
    }

    public static boolean isCallForeground() {
        return prefs.getBoolean("call_foreground", false);
    }

    public static void setCallForeground(boolean isCallForeground) {
        prefs.edit().putBoolean("call_foreground", isCallForeground).apply();
    }

    public static boolean isChatForeground() {
        return prefs.getBoolean("chat_foreground", false);
    }

    public static void setChatForeground(boolean isChatForeground) {
        prefs.edit().putBoolean("chat_foreground", isChatForeground).apply();
    }


    public static void setFbAccessToken(String facebookAccessToken) {
        prefs.edit().putString("fb_access_token", facebookAccessToken).apply();
    }

    public static boolean isTripForeground() {
        return prefs.getBoolean("trip_foreground", false);
    }

    public static void setTripForeground(boolean isTripForeground) {
        prefs.edit().putBoolean("trip_foreground", isTripForeground).apply();
    }

    public static boolean isFeedbackForeground() {
        return prefs.getBoolean("feedback_foreground", false);
    }

    public static void setFeedbackForeground(boolean isFeedbackForeground) {
        prefs.edit().putBoolean("feedback_foreground", isFeedbackForeground).apply();
    }

    public static String getLastMessageId() {
        return prefs.getString("last_message_id", "");
    }

    public static void setLastMessageId(String id) {
        prefs.edit().putString("last_message_id", id).apply();
    }

    public static DynamicUrl getBaseUrl() {
        String json = prefs.getString("BASE_URL_LOCAL", "");
        // Returns a new empty DynamicUrl when nothing is stored.
        if(StringUtils.isNotBlank(json))
            return new Gson().fromJson(json, DynamicUrl.class);
        return new DynamicUrl();
    }
    public static void setBaseUrl(DynamicUrl baseUrl) {
         prefs.edit().putString("BASE_URL_LOCAL", new Gson().toJson(baseUrl)).apply();
    }

    public static PlacesResult getHomeAddress() {
        String loc = prefs.getString("HOME_ADDRESS", "");
        // Null when no home address was saved.
        if (StringUtils.isBlank(loc)) {
            return null;
        }
        return new Gson().fromJson(loc, PlacesResult.class);
    }

    public static void setHomeAddress(PlacesResult homeAddress) {
        prefs.edit().putString("HOME_ADDRESS", new Gson().toJson(homeAddress)).apply();
    }

    public static ArrayList<Place> getRecentPlaceItems() {
        String jsonText = prefs.getString("RECENT_PLACES1", "");
        // A separate key and list from getRecentPlaces, holding Place items; null when nothing is
        // stored.
        return new Gson().fromJson(jsonText, new TypeToken<ArrayList<Place>>() {
        }.getType());
    }

    // Puts the place first, drops older entries with the same name and trims the list
    public static void addRecentPlaceItem(Place place) {
        // Same rules as addRecentPlace: the newest entry goes first, same-name entries are removed
        // ignoring case, and the list is capped at 40.
        ArrayList<Place> itemToSave = new ArrayList<>();
        itemToSave.add(place);
        ArrayList<Place> placesResults = getRecentPlaceItems();
        if (placesResults != null && placesResults.size() > 0) {
            for (Iterator<Place> iter = placesResults.iterator(); iter.hasNext(); ) {
                Place item = iter.next();
                if (item.name.equalsIgnoreCase(place.name)) {
                    iter.remove();
                }
            }
            if (placesResults.size() > 39)
                placesResults.remove(39);
            itemToSave.addAll(placesResults);
        }
        String jsonText = new Gson().toJson(itemToSave, new TypeToken<ArrayList<Place>>() {
        }.getType());
        prefs.edit().putString("RECENT_PLACES1", jsonText).apply();
    }
}
