package com.telvolio.screens.helpers;
public enum FontType { REGULAR; public String getFileName(){return null;} public String getFontName(){return null;} }
