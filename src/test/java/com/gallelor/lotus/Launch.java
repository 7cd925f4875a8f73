/*
 * Manual run that asserts nothing and prints what happens at startup. It builds the launcher
 * intent, fills its extras from JVM system properties and starts the splash MainActivityVer2. It
 * then starts MainActivity with the intent the splash launched and prints the toast count, version
 * text and handed-off extras. Finally it drives the Communicate module directly and prints the
 * JavaScript calls the shared React context logged.
 */
package com.gallelor.lotus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.gallelor.lotus");
        // Seven keys, each read from a -D system property; unset properties become null extras and
        // print as key=null.
        for (String name : "title content url type id year type_data".split(" ")) {
            launch.putExtra(name, System.getProperty(name));
        }
        MainActivityVer2 splash = Robolectric.buildActivity(MainActivityVer2.class, launch).setup().get();
        // Null if the splash started nothing, and next.getComponent() below would then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        System.out.println(ShadowToast.shownToastCount() + " toasts shown\n" + ((TextView) splash.findViewById(R.id.tvVersion)).getText()
                + "\nNext: " + next.getComponent().getClassName() + " " + next.getExtras());
        // Same context MainActivity loaded into, since the host is built once per application.
        ReactContext js = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // Sends a link only when -Dlink is given.
        if (System.getProperty("link") != null) {
            js.callNativeMethod("Communicate", "sendLinkToNative", System.getProperty("link"));
        }
        // The lambda can stand in for Promise because Promise has one abstract method, resolve;
        // the module's answer is printed.
        js.callNativeMethod("Communicate", "detectAndroidAPIVersion", (Promise) v -> System.out.println("API level: " + v));
        System.out.println("Calls into JavaScript: " + js.jsCalls);
    }
}
