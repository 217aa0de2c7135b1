package com.telvolio.common;

import android.content.BroadcastReceiver;

/**
 * Base of the screens' dynamically registered receivers (connectivity and GPS changes); each
 * screen supplies onReceive.
 */
public abstract class SmsReceiver extends BroadcastReceiver {
}
