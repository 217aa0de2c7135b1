/*
 * Receives a looked-up postal code, which is empty when none was found.
 */
package com.telvolio.screens.helpers;

public interface PostalCodeListener {
    void onPostalCodeFound(String postalCode);
}
