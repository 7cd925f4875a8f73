/*
 * React Native module, registered for JavaScript as "Communicate", that relays strings from
 * JavaScript onto the shared event bus as LinkMessage events and returns the device's Android API
 * level through a promise.
 */
package com.gallelor.lotus;

import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.greenrobot.eventbus.Subscribe;

class CommunicateModule extends ReactContextBaseJavaModule {

    CommunicateModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Communicate";
    }

    @ReactMethod
    void sendLinkToNative(String msg) {
        LinkMessage linkMessage = new LinkMessage(msg);
        // Delivered to every subscriber registered on the BusProvider instance, such as
        // MainActivityVer2.onMessage.
        BusProvider.getInstance().post(linkMessage);
    }

    @ReactMethod
    void navigateToNative() {

    }

    @ReactMethod
    void detectAndroidAPIVersion(Promise promise) {

        // SDK_INT is the integer API level of the running device.
        int androidVersion = Build.VERSION.SDK_INT;

        promise.resolve(androidVersion);
    }

    @Subscribe
    public void getMessage(LinkMessage linkMessage) {

    }
}
