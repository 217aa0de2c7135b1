package com.telvolio.common;
public class GeocodingHelper {}
