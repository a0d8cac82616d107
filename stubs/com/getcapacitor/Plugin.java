// Stands in for Capacitor's Plugin.
package com.getcapacitor;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.lang.reflect.Method;

public class Plugin {
    BridgeActivity bridge;
    private PluginCall savedCall;
    private String callbackName;

    public void load() {}

    public Context getContext() {
        return bridge;
    }

    public BridgeActivity getActivity() {
        return bridge;
    }

    public void startActivityForResult(PluginCall call, Intent intent, String callbackName) {
        savedCall = call;
        this.callbackName = callbackName;
        bridge.waitingForResult = this;
        bridge.startActivityForResult(intent, 1);
    }

    void onActivityResult(int resultCode, Intent data) {
        try {
            // This stub finds the callback by name and parameter types alone; Capacitor calls only
            // methods marked @ActivityCallback.
            Method callback = getClass().getDeclaredMethod(callbackName, PluginCall.class, ActivityResult.class);
            callback.setAccessible(true);
            callback.invoke(this, savedCall, new ActivityResult(resultCode, data));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
