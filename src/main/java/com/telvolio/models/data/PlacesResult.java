/*
 * Holds one place and carries it between screens as a Parcel. The coordinate accessors convert to
 * and from the maps LatLng type.
 */
package com.telvolio.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * A chosen place: its name, address, postal code and coordinates. Public fields, as the screens
 * read and write them directly; Parcelable, since the screens pass it in Intents.
 */
public class PlacesResult implements Parcelable {

    public String name;
    public String address;
    public String postalCode;
    public double latitude;
    public double longitude;

    /**
     * Shortcut for places without a postal code; the postal code is set to "".
     */
    public PlacesResult(String name, String address, double latitude, double longitude) {
        this(name, address, "", latitude, longitude);
    }

    public PlacesResult(String name, String address, String postalCode, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.postalCode = postalCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both, or values land in the wrong fields.
     */
    protected PlacesResult(Parcel in) {
        name = in.readString();
        address = in.readString();
        postalCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Builds a new LatLng on each call, so changing the returned value does not change this
     * object.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public void setLatLng(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(postalCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Parcelable requires this static CREATOR field. Android uses it to rebuild the object, and
     * arrays of it, when reading an Intent.
     */
    public static final Creator<PlacesResult> CREATOR = new Creator<PlacesResult>() {
        @Override
        public PlacesResult createFromParcel(Parcel in) {
            return new PlacesResult(in);
        }

        @Override
        public PlacesResult[] newArray(int size) {
            return new PlacesResult[size];
        }
    };
}
