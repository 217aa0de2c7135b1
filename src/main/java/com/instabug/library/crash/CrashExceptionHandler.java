package com.instabug.library.crash;

import com.instabug.library.InstabugController;

/**
 * Wraps the default uncaught exception handler: notifies the SDK of the crash,
 * then hands the exception on to the previous default handler.
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler defaultHandler;

    public CrashExceptionHandler() {
        // Captured once at construction, so this delegates to whichever handler was default then,
        // not to any installed later.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        InstabugController.getInstance().handleCrash();

        defaultHandler.uncaughtException(thread, ex);
    }
}
