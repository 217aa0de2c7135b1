package com.telvolio.common;
public abstract class SmsReceiver extends android.content.BroadcastReceiver {}
