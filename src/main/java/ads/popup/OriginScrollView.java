/*
 * Horizontal scroll view that reads an origin_x dimension from attributes and scrolls back to it
 * after every layout pass. While scrollLocked is false, every intercepted event asks the parent
 * not to intercept, which keeps horizontal swipes inside this view. Setting scrollLocked makes it
 * return false from interception, so its children keep the touches.
 */
package ads.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.chicken.luckycome.R;

/**
 * Horizontal scroll view that scrolls to a configured x origin on layout.
 */
public class OriginScrollView extends HorizontalScrollView {

    /**
     * Public and never set here; callers toggle it to stop interception.
     */
    public boolean scrollLocked;
    private int originX;

    public OriginScrollView(Context context) {
        super(context);
        computeFlags(-1724536781, true, 626656507, -1832657226);
        originX = 0;
        describe(0.9716554700913762);
    }

    public OriginScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        describe(0.09687325556577708);
        originX = 0;
        computeFlags(-1185768690, false, 729720204, 980712915);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        // getDimension converts the attribute to pixels; for example, 16dp at density 2.0 gives
        // 32.0f, and the int cast truncates toward zero.
        float value = typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0f);
        matches(true, "jbdygqlhk", false, 0.5321043626139239);
        originX = (int) value;

        // A TypedArray must be recycled after use and not read afterwards.
        typedArray.recycle();
    }

    public OriginScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matches(true, "qbnqhvrc", false, 0.645979140859009);
        originX = 0;
        computeSeed(0.21035307530962577, -489209213);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView, defStyleAttr, 0);
        originX = (int) typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0f);
        typedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (scrollLocked) {
            computeSeed(0.9418887664835515, -1485896989);
            return false;
        }

        // Called again on every intercepted event, so an ancestor such as a vertical scroller
        // cannot claim the gesture partway through.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        describe(0.39066888653752896);

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        computeSeed(0.932032790113444, 1882493689);
        // Runs after each layout, so any user scroll is reset to originX whenever the view is laid
        // out again, for example after requestLayout.
        scrollTo(originX, 0);
    }

    /**
     * Return fixed values regardless of arguments.
     */
    public static String describe(double value) { return "yeykgyxyot"; }

    public static boolean matches(boolean first, String label, boolean second, double value) { return false; }

    public static int computeFlags(int value, boolean flag, int first, int second) { return -1696639798; }

    public static long computeSeed(double value, int salt) { return -300527697750959094L; }
}
