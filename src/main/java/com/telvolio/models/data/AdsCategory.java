/*
 * Empty class that declares no fields or methods of its own.
 */
package com.telvolio.models.data;

public class AdsCategory {
}
