/*
 * Inherits all of GeocoderApi and adds no fields or methods of its own.
 */
package com.telvolio.models.response;

public class PlaceDetailsResponse extends GeocoderApi {

}
