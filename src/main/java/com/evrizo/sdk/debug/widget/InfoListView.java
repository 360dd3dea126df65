package com.evrizo.sdk.debug.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrizo.sdk.debug.widget.model.InfoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of name/value rows built from JSON text: each key of an object (or each index of an
 * array) becomes one row, a nested value is shown as its JSON text, and text that is not JSON is
 * shown as a single row. A tap on a row hands its item to the value-click listener.
 */
public class InfoListView extends LinearLayout {

    public interface OnValueClickListener {
        void onValueClick(InfoItem item);
    }

    private final List<InfoItem> items = new ArrayList<>();
    private float textSizeSp = 14;
    private OnValueClickListener listener;

    public InfoListView(Context context) {
        this(context, null);
    }

    public InfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTextSize(float sizeSp) {
        textSizeSp = sizeSp;
        render();
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        this.listener = listener;
    }

    public List<InfoItem> getItems() {
        return new ArrayList<>(items);
    }

    /** Replaces the rows with those read from the given JSON text. */
    public void setContent(String content) {
        items.clear();
        if (content != null) {
            items.addAll(parse(content));
        }
        render();
    }

    private static List<InfoItem> parse(String content) {
        List<InfoItem> result = new ArrayList<>();
        Object value;
        try {
            value = new JSONTokener(content).nextValue();
        } catch (JSONException e) {
            value = content;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.add(new InfoItem(key, String.valueOf(object.opt(key))));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                result.add(new InfoItem(String.valueOf(i), String.valueOf(array.opt(i))));
            }
        } else {
            result.add(new InfoItem("", content));
        }
        return result;
    }

    private void render() {
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (final InfoItem item : items) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setPadding(0, pad, 0, pad);

            TextView left = new TextView(getContext());
            left.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            left.setTextColor(Color.DKGRAY);
            left.setText(item.getLeftText());
            left.setPadding(0, 0, pad * 2, 0);
            row.addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));

            TextView right = new TextView(getContext());
            right.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            right.setTextColor(Color.BLACK);
            right.setGravity(Gravity.START);
            right.setText(item.getRightText());
            row.addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));

            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onValueClick(item);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
