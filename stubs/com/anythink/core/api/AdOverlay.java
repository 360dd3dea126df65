// Part of the TopOn stand-in: the full-screen "ad" a stand-in shows over an activity (a tappable
// panel with the placement, the eCPM and a countdown), removed again on close.
package com.anythink.core.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdOverlay {
    private AdOverlay() {
    }

    /** Adds a full-screen ad panel to the activity's content; a tap runs onClick. Null without an activity. */
    public static View show(Activity activity, String label, ATAdInfo info, View.OnClickListener onClick) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        TextView view = new TextView(activity);
        view.setText(label + " · " + info.getTopOnPlacementId() + " · eCPM " + info.getEcpm());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xE0202020);
        view.setGravity(Gravity.CENTER);
        view.setContentDescription("topon_ad_" + info.getTopOnPlacementId());
        view.setOnClickListener(onClick);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
