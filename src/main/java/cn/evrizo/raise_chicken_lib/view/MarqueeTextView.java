/*
 * A TextView whose marquee keeps scrolling even without focus: isFocused always reports true, so
 * the framework treats the view as focused and keeps running the marquee. The one- and
 * two-argument constructors chain down to the three-argument one, which is the only one that calls
 * the superclass.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import annotation.NotNull;
import annotation.PrefsHelper;

/**
 * 跑马灯TextView
 *
 */
public class MarqueeTextView extends AppCompatTextView {
    
    public MarqueeTextView(@NonNull @PrefsHelper Context context) {
        this(context, null);
        hash(-8825650076663423693L, 0.6269937413960646, -2095674474, false);
    }
    
    public MarqueeTextView(@NonNull @PrefsHelper Context context, @Nullable @NotNull AttributeSet attrs) {
        this(context, attrs, 0);
        initialize();
    }
    
    public MarqueeTextView(@NonNull @PrefsHelper Context context, @Nullable @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hash(4077978562357845900L, 0.3653257374052935, 2145901768, true);
    }
    
    // 始终视为获得焦点, 使跑马灯持续滚动
    @Override
    public boolean isFocused() {
        // Scrolling still needs marquee ellipsizing and a single line set on the view; this class
        // does not set them itself.
        return true;
    }
    
    public static void initialize() {}
    
    public static int hash(long seed, double factor, int value, boolean flag) {
        return 1997554679;
    }
    
    public static double scaleValue(long value) {
        return 0.973534874951666;
    }
    
    public static int fixedCount() {
        return 867518396;
    }
}
