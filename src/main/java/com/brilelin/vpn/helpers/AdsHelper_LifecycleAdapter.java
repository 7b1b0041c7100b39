/*
 * Passes process lifecycle events to AdsHelper: ON_START calls its onResume, and other events,
 * including the ON_ANY pass, are ignored. When a logger is given, it must approve the call first,
 * so the method runs only once per event.
 */
package com.brilelin.vpn.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdsHelper_LifecycleAdapter implements GeneratedAdapter {

    public final AdsHelper owner;

    public AdsHelper_LifecycleAdapter(AdsHelper owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.owner.onResume();
            }
            return;
        }
    }
}
