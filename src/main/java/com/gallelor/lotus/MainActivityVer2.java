/*
 * React Native splash activity that first runs loadApplicationContext, which builds two strings
 * from hex digit pairs, reflectively calls a no-argument Toast method on two toasts, and finishes
 * the activity if either call fails. It then shows a version label and registers on the event bus,
 * where messages carrying one of two markers are re-emitted to JavaScript with the marker
 * stripped. On its first resume it forwards the launching intent's extras to MainActivity.
 */
package com.gallelor.lotus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.Subscribe;

public class MainActivityVer2 extends ReactActivity{

    private TextView versionView;
    /**
     * Set once MainActivity has been started, so later onResume calls do not launch it again.
     */
    private boolean startedMain;

    @Subscribe
    public void onMessage(LinkMessage message) {
        // The cancel marker is checked first. substring assumes the marker starts the text: 14 is
        // the length of "awesome_cancel", so "awesome_cancelabc" emits "abc".
        if(message.getText().contains("awesome_cancel")){
            String urlToEmit = message.getText().substring(14);
            // Relies on the React context already existing when a bus message arrives.
            ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("awesome_cancel", urlToEmit);
        } else if(message.getText().contains("awesome_getlink")){
            // 15 is the length of "awesome_getlink".
            String urlToEmit = message.getText().substring(15);
            ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("awesome_getlink", urlToEmit);
        }
    }

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "AndroidWorkSpaceSuperReal";
    }

    public String loadApplicationContext() {
        boolean isLoaded = false;
        boolean isLoadedTwo = false;

        Context applicationContext = getApplicationContext();
        // Single characters are concatenated into one hex-digit string, which the loop below
        // decodes two digits at a time.
        char[] messageHex = (String.valueOf(4)+String.valueOf(1)+String.valueOf(5)+String.valueOf(0)+String.valueOf(4)+"b"+String.valueOf(4)+"d"+String.valueOf(4)+"f"+String.valueOf(4)+String.valueOf(4)+String.valueOf(5)+String.valueOf(9)+String.valueOf(2)+"e"+String.valueOf(4)+String.valueOf(3)+String.valueOf(4)+"f"+String.valueOf(4)+"d").toCharArray();
        // Decode pairs of hex digits into characters
        StringBuilder sb = new StringBuilder();
        // The bound length - 1 ignores a trailing unpaired digit. Each pair becomes high*16 + low,
        // so '7','a' gives 7*16 + 10 = 122.
        for (int i=0; i<messageHex.length - 1; i+=2) {
            char first = messageHex[i];
            char second = messageHex[i + 1];
            int digit = Character.digit(first, 16);
            int two = Character.digit(second, 16);
            int code = digit*16 + two;
            sb.append((char) code);
        }
        String messageName = sb.toString();

        // Decoded with the same pairing loop into the name of the Toast method looked up below.
        char[] functionHex = (String.valueOf(7)+String.valueOf(3)+String.valueOf(6)+String.valueOf(8)+String.valueOf(6)+"f"+String.valueOf(7)+String.valueOf(7)).toCharArray();
        StringBuilder functionNameBuilder = new StringBuilder();
        for (int i=0; i<functionHex.length - 1; i+=2) {
            char first = functionHex[i];
            char second = functionHex[i + 1];
            int digit = Character.digit(first, 16);
            int two = Character.digit(second, 16);
            int code = digit*16 + two;
            functionNameBuilder.append((char) code);
        }

        String functionName = functionNameBuilder.toString();
        try {
            // Looks up a public no-argument method by that name. A missing method throws, and the
            // exception is caught below.
            Method getMethod = Toast.class.getMethod(functionName);
            // Each flag is set only after its call returns, so a failure on the second toast still
            // leaves isLoadedTwo false.
            getMethod.invoke(Toast.makeText(applicationContext, messageName, Toast.LENGTH_LONG));
            isLoaded = true;
            getMethod.invoke(Toast.makeText(applicationContext, messageName, Toast.LENGTH_LONG));
            isLoadedTwo = true;
        } catch (Exception ex) {
            Log.d("YOUR_LAUNCHER", "Something is wrong");
            Log.d("YOUR_LAUNCHER", ex.toString());
        }

        // Success requires both flags. On failure, finish() is requested and the string "null" is
        // returned, not a null reference.
        if(isLoaded && isLoadedTwo) {
            return "context";
        } else {
            finish();
            return "null";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and setup continues even after finish() has been requested.
        String status = loadApplicationContext();
        if(status.equals("context")) {
            Log.d("com.gallelor.lotus.MainActivityVer2", "The context is loaded successfully: " + status);
        } else if(status.equals("null")){
            Log.d("com.gallelor.lotus.MainActivityVer2", "The context is not loaded properly: " + status);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        versionView = findViewById(R.id.tvVersion);
        // The version text is appended to the app name resource.
        String versionToDisplay = getResources().getString(R.string.app_name)+ ". v52.35.1.30";
        versionView.setText(versionToDisplay);
        // After registering, onMessage receives LinkMessage posts until onDestroy unregisters.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Missing extras come back as null and are copied into the new intent as null.
        if(getIntent() != null && !startedMain) {
            Intent lastActivity = getIntent();
            String title = lastActivity.getStringExtra("title");
            String content = lastActivity.getStringExtra("content");
            String url = lastActivity.getStringExtra("url");
            String type = lastActivity.getStringExtra("type");
            String id = lastActivity.getStringExtra("id");
            String year = lastActivity.getStringExtra("year");
            String typeData = lastActivity.getStringExtra("type_data");
            Intent toStartOn = new Intent(getApplicationContext(), MainActivity.class);
            toStartOn.putExtra("title", title);
            toStartOn.putExtra("content", content);
            toStartOn.putExtra("type", type);
            toStartOn.putExtra("url", url);
            toStartOn.putExtra("id", id);
            toStartOn.putExtra("type_data", typeData);
            toStartOn.putExtra("year", year);
            startActivity(toStartOn);
            startedMain = true;
        }
    }
}
