/*
 * Inherits everything from GetCitiesResponse and adds nothing, giving this result a type of its
 * own.
 */
package com.telvolio.models.response;

public class GetCitiesForCinemaResponse extends GetCitiesResponse {
}
