/*
 * Robolectric tests of the splash MainActivityVer2, its hand-off to MainActivity and the
 * Communicate native module. Each test starts the splash through startSplash, which keeps the
 * controller so the @After hook can destroy it. Effects on the JavaScript side are observed
 * through the shared React context's jsCalls log, and native calls go in through callNativeMethod
 * as JavaScript would make them.
 */
package com.gallelor.lotus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityVer2Test {

    /**
     * Robolectric gives each test a fresh application, so the context below and its jsCalls log
     * start empty per test.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final ReactContext js = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    private ActivityController<MainActivityVer2> splash;

    private Intent startSplash(Intent intent) {
        splash = Robolectric.buildActivity(MainActivityVer2.class, intent).setup();
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    private void send(String link) throws Exception {
        js.callNativeMethod("Communicate", "sendLinkToNative", link);
    }

    @After
    public void destroySplash() {
        // Null when no splash was started or, as in links, the test already destroyed it, so
        // destroy is not called twice.
        if (splash != null) {
            splash.destroy();
        }
    }

    @Test
    public void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.gallelor.lotus");
        assertEquals(MainActivityVer2.class.getName(), launch.getComponent().getClassName());
        startSplash(launch);
        // Exactly two toasts must appear while the splash is set up.
        assertEquals(2, ShadowToast.shownToastCount());
        TextView version = splash.get().findViewById(R.id.tvVersion);
        assertEquals(app.getString(R.string.app_name) + ". v52.35.1.30", version.getText().toString());
    }

    @Test
    public void handOff() {
        Intent next = startSplash(new Intent().putExtra("title", "Alpha"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // Only title was set, yet all seven keys arrive, unset ones as null, so the splash puts
        // every key on the next intent; index 1 because one call is logged before MainActivity
        // loads.
        assertEquals("runApplication[AndroidWorkSpaceSuperReal, Bundle[{id=null, url=null, type=null, year=null, title=Alpha,"
                + " type_data=null, content=null}]]", js.jsCalls.get(1));
        // Pausing and resuming must not start MainActivity again; the earlier intent was already
        // consumed, so any new start would show here.
        splash.pause().resume();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void links() throws Exception {
        startSplash(new Intent());
        // Drops calls logged while the splash started, so only the sends below are compared.
        js.jsCalls.clear();
        send("awesome_getlinkhttps://e.x/1");
        send("awesome_cancelhttps://e.x/2");
        send("plain");
        // Once the splash is destroyed, the next link must emit nothing, which is why the expected
        // list holds two events.
        splash.destroy();
        splash = null;
        send("awesome_getlinkhttps://e.x/3");
        assertEquals("[emit[awesome_getlink, https://e.x/1], emit[awesome_cancel, https://e.x/2]]", js.jsCalls.toString());
    }

    @Test
    public void apiLevel() throws Exception {
        Object[] resolved = new Object[1];
        // The lambda stores the resolved value; it must equal SDK_INT boxed as an Integer, since
        // assertEquals compares objects here.
        js.callNativeMethod("Communicate", "detectAndroidAPIVersion", (Promise) value -> resolved[0] = value);
        assertEquals(Build.VERSION.SDK_INT, resolved[0]);
    }
}
