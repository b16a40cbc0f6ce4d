package com.symerex.bayin.common.utils;

/**
 * The default handler of uncaught exceptions: it hands each one to the listener App gives.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface CrashListener {
        void onCrash(Throwable e);
    }

    private final CrashListener listener;

    private CrashHandler(CrashListener listener) {
        this.listener = listener;
    }

    public static void setCrashListener(CrashListener listener) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(listener));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        listener.onCrash(e);
    }
}
