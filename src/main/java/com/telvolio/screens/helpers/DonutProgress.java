package com.telvolio.screens.helpers;
public class DonutProgress extends android.view.View { public DonutProgress(android.content.Context c){super(c);} }
