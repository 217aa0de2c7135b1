package com.telvolio.screens.helpers.widgets;
public class CircularImageView extends android.support.v7.widget.AppCompatImageView { public CircularImageView(android.content.Context c){super(c);} }
