// Stands in for Capacitor's PluginCall: result and error are what the web side reads.
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {
    private final JSONObject data;
    public JSObject result;
    public String error;

    public PluginCall(JSONObject data) {
        this.data = data;
    }

    public String getString(String name) {
        return data.optString(name, null);
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        this.result = result;
    }

    public void reject(String message) {
        error = message;
    }

    public void reject(String message, Exception e) {
        reject(message);
    }
}
