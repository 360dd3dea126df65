// Stand-in for TopOn's com.anythink.nativead.unitgroup.api.CustomNativeAd: the network's ad content
// (title, text, and a media view that the stand-in draws as a text panel).
package com.anythink.nativead.unitgroup.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomNativeAd {
    private final String title;
    private final String descriptionText;
    private final boolean nativeExpress;

    public CustomNativeAd(String title, String descriptionText, boolean nativeExpress) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.nativeExpress = nativeExpress;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    /** objects[0] may be the parent the view goes into (its context is used), objects[1] the width. */
    public View getAdMediaView(Object... objects) {
        Context context = null;
        if (objects != null && objects.length > 0 && objects[0] instanceof View) {
            context = ((View) objects[0]).getContext();
        }
        if (context == null) {
            return null;
        }
        TextView view = new TextView(context);
        view.setText(title + "\n" + descriptionText);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE9A8);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
