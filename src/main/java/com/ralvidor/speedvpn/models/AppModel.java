/*
 * Holds one app entry as a name, package name and icon, all required and fixed at construction,
 * plus an active flag that starts true and is the only value that can change afterward.
 */
package com.ralvidor.speedvpn.models;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppModel {

    private final Drawable icon;
    private final String name;
    private final String packageName;
    private boolean isActive = true;

    public AppModel(String name, String packageName, Drawable icon) {
        // Each check throws when its argument is null, so the getters below never return null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }
}
