// Stand-in.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactContext extends ContextWrapper {

    // Every call into JavaScript, written name[args].
    public final List<String> jsCalls = new ArrayList<>();
    public final List<NativeModule> nativeModules = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Only logs each call to jsCalls; React Native sends it to JavaScript.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    jsCalls.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    public void callNativeMethod(String module, String method, Object... args) throws Exception {
        for (NativeModule nativeModule : nativeModules) {
            for (Method reactMethod : nativeModule.getClass().getDeclaredMethods()) {
                if (nativeModule.getName().equals(module) && reactMethod.getName().equals(method)
                        && reactMethod.isAnnotationPresent(ReactMethod.class)) {
                    reactMethod.setAccessible(true);
                    reactMethod.invoke(nativeModule, args);
                    return;
                }
            }
        }
        throw new NoSuchMethodException(module + "." + method);
    }
}
