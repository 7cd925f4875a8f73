/*
 * React Native screen that mounts the JavaScript component registered as AndroidWorkSpaceSuperReal
 * and passes it the launching intent's extras as launch options.
 */
package com.gallelor.lotus;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class MainActivity extends ReactActivity {

    @Override
    protected String getMainComponentName() {
        return "AndroidWorkSpaceSuperReal";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // getExtras gives null when the intent has no extras, so the component then starts
                // without options.
                return getIntent().getExtras();
            }
        };
    }
}
