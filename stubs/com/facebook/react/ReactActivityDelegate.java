// Stand-in.
package com.facebook.react;

import android.os.Bundle;

public class ReactActivityDelegate {

    private final ReactActivity mActivity;
    private final String mMainComponentName;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    /**
     * Only logs runApplication to jsCalls; React Native mounts a root view instead.
     */
    public void loadApp() {
        mActivity.getReactInstanceManager().getCurrentReactContext().jsCalls
                .add("runApplication[" + mMainComponentName + ", " + getLaunchOptions() + "]");
    }
}
