/*
 * Stores the running Application in a static field during onCreate, so code without a Context,
 * such as APIClient, can still reach one.
 */
package com.obvofen.user;

import android.app.Application;

public class MvpApplication extends Application {

    private static MvpApplication instance;

    public static MvpApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
