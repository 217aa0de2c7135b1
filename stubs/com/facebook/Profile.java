// Stand-in for the Facebook SDK's Profile (Facebook sign-in is an outside service): the profile of
// the stand-in account, set by a stand-in login and cleared by logOut.
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;
    private final String firstName;
    private final String lastName;
    private final Uri picture;

    public Profile(String firstName, String lastName, Uri picture) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.picture = picture;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return picture.buildUpon().appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height)).build();
    }
}
