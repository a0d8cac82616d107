// Stands in for Capacitor's ActivityCallback.
package com.getcapacitor.annotation;

public @interface ActivityCallback {}
