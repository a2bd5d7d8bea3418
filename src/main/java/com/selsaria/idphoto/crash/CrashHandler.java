/*
 * Sends crashes to one registered listener in place of the platform's default handling. install
 * acts once: it posts a task to the main thread that calls Looper.loop again after every throwable
 * and reports it. It also sets a default uncaught-exception handler that reports failures on other
 * threads.
 */
package com.selsaria.idphoto.crash;

import android.os.Handler;
import android.os.Looper;

public final class CrashHandler{

    private static CrashListener listener;
    private static boolean installed;

    public static synchronized void install(CrashListener listener){
        // Repeat calls return at once, so the first listener stays in place.
        if(installed)return;
        installed = true;
        CrashHandler.listener = listener;

        // Keep the main looper running after an exception instead of letting the app die
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each exception ends the inner loop, so reporting it and looping again keeps the
                // main thread handling messages.
                while (true){
                    try {
                        Looper.loop();
                    }catch (Throwable throwable){
                        if(CrashHandler.listener != null) CrashHandler.listener.onCrash(Looper.getMainLooper().getThread(), throwable);
                    }
                }
            }
        });

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if(CrashHandler.listener != null) CrashHandler.listener.onCrash(t, e);
            }
        });
    }

    public interface CrashListener{
        void onCrash(Thread thread, Throwable throwable);
    }

}
