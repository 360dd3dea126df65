package com.chicken.luckycome;

import android.graphics.Interpolator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The host's android.graphics.Interpolator, whose natives Robolectric's legacy graphics leave out: without them
 * timeToValues never reaches FREEZE_END, so a scroll bar's fade (View.onDrawScrollBars) never ends and a visible
 * window redraws without end. As on a device, the values run linearly from key frame to key frame and freeze
 * before the first and after the last. Registered in robolectric.properties.
 */
@Implements(Interpolator.class)
public class ShadowKeyFrameInterpolator {
    private static final Map<Long, TreeMap<Integer, float[]>> FRAMES = new HashMap<>();
    private static long nextId = 1;

    @Implementation
    protected static synchronized long nativeConstructor(int valueCount, int frameCount) {
        FRAMES.put(nextId, new TreeMap<>());
        return nextId++;
    }

    @Implementation
    protected static synchronized void nativeDestructor(long instance) {
        FRAMES.remove(instance);
    }

    @Implementation
    protected static synchronized void nativeReset(long instance, int valueCount, int frameCount) {
        FRAMES.put(instance, new TreeMap<>());
    }

    @Implementation
    protected static synchronized void nativeSetKeyFrame(long instance, int index, int msec, float[] values, float[] blend) {
        FRAMES.computeIfAbsent(instance, k -> new TreeMap<>()).put(msec, values.clone());
    }

    @Implementation
    protected static void nativeSetRepeatMirror(long instance, float repeatCount, boolean mirror) {
    }

    /** 0 NORMAL, 1 FREEZE_START, 2 FREEZE_END, as Interpolator.timeToValues reads them. */
    @Implementation
    protected static synchronized int nativeTimeToValues(long instance, int msec, float[] values) {
        TreeMap<Integer, float[]> frames = FRAMES.get(instance);
        if (frames == null || frames.isEmpty()) return 2;
        Map.Entry<Integer, float[]> before = frames.floorEntry(msec);
        Map.Entry<Integer, float[]> after = frames.ceilingEntry(msec);
        if (before == null) {
            copy(after.getValue(), values);
            return 1;
        }
        if (after == null || after.getKey().equals(before.getKey())) {
            copy(before.getValue(), values);
            return after == null || frames.lastKey().equals(before.getKey()) ? 2 : 0;
        }
        float t = (msec - before.getKey()) / (float) (after.getKey() - before.getKey());
        for (int i = 0; i < values.length && i < before.getValue().length; i++) {
            values[i] = before.getValue()[i] + t * (after.getValue()[i] - before.getValue()[i]);
        }
        return 0;
    }

    private static void copy(float[] from, float[] to) {
        System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
    }
}
