package org.lorvono;

import android.app.Application;

/**
 * The application: hands its context to AppContext when the process starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
    }
}
