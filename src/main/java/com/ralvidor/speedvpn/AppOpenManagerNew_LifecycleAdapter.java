/*
 * Passes process lifecycle events to AppOpenManagerNew: only ON_START reaches its onStart, which
 * shows or fetches the app-open ad. When a logger is present, it must approve the call, which
 * keeps onStart from running twice for one event.
 */
package com.ralvidor.speedvpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManagerNew owner;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The ON_ANY pass returns at once, since no method here listens for it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.owner.onStart();
            }
            return;
        }
    }
}
