package org.lorvono;

import android.content.Context;

/**
 * Holds the application context, set by App before any screen or helper class loads.
 */
public class AppContext {
    private static Context context;

    static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
