// Stand-in for ARouter's com.alibaba.android.arouter.facade.Postcard (ARouter's route tables need an
// APK and its generated classes). A postcard carries a path and extras; navigation() hands them to
// the app's own router.RouteNavigator, which maps the @Route paths to activities.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;

import router.RouteNavigator;

public final class Postcard {
    private final String path;
    private final String group;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this(path, null);
    }

    public Postcard(String path, String group) {
        this.path = path;
        this.group = group;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    /** Starts the page for the path; returns TRUE when a route was found, FALSE otherwise. */
    public Object navigation() {
        RouteNavigator.Navigation navigation = RouteNavigator.getInstance().build(path);
        navigation.getExtras().putAll(extras);
        return navigation.navigation();
    }

    public Object navigation(Context context) {
        RouteNavigator.Navigation navigation = RouteNavigator.getInstance().build(path);
        navigation.getExtras().putAll(extras);
        return navigation.navigation(context);
    }
}
