package com.telvolio.common;
public class CountryDialCodes {}
