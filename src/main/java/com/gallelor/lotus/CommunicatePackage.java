/*
 * Registers one native module, CommunicateModule, with React Native; MainApplication lists this
 * package, and each call builds a new module bound to the given context.
 */
package com.gallelor.lotus;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class CommunicatePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(new CommunicateModule(reactContext));
    }
}
