/*
 * Wraps a list of Place results with a status string and a token for the next page.
 */
package com.telvolio.models.data;

import java.util.ArrayList;

public class PlacesList {
    public ArrayList<Place> results;
    public String status;
    public String next_page_token;
}
