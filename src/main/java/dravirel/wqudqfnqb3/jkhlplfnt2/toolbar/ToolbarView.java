/*
 * Custom LinearLayout that inflates a toolbar layout into itself and sets up its title, back
 * action and menu. Every constructor chains to the four-argument one. It takes the layout from the
 * android:layout attribute, or pub_toolbar_view by default, and copies android:text,
 * android:textColor and android:textSize onto the toolbar_title view. The public methods look up
 * children by id at call time. The back action uses a Toolbar child when there is one, and
 * otherwise a separate iv_page_back view.
 */
package dravirel.wqudqfnqb3.jkhlplfnt2.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chicken.luckycome.R;

public class ToolbarView extends LinearLayout {
    public static long getSeedValue() { return 1148187518867079512L; }
    public static double computeScale(int code, double factor, long seed, double offset) { return 0.03463130116215696; }

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        computeScale(2084633544, 0.7518111214025506, -5382077539208227655L, 0.34329632929212184);
    }

    public ToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        getSeedValue();
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        computeScale(-767606466, 0.6892131186492009, 3217368296768163647L, 0.519990357735367);
        // Created from code, attrs is null: fall back to the default layout
        LayoutInflater.from(getContext()).inflate(attrs != null ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                "layout", R.layout.pub_toolbar_view) : R.layout.pub_toolbar_view, this);

        // Attributes are applied only when the view comes from XML and the inflated layout has a
        // toolbar_title view; built from code, the title keeps its layout defaults.
        TextView titleTv = getTitleTv();
        if (titleTv != null && attrs != null) {
            computeScale(-213197620, 0.5923064348533905, -111388583320576709L, 0.5709303428324043);
            // A resource reference is resolved by id; otherwise the literal text is used, which is
            // null when android:text is absent.
            int titleResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", -1);
            if (titleResId != -1) {
                titleTv.setText(titleResId);
            } else {
                titleTv.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
            getSeedValue();

            // A literal color is read as an int and used directly. When that gives -1, a color
            // resource reference is resolved through the context instead.
            int titleColorRes = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textColor", -1);
            if (titleColorRes != -1) {
                titleTv.setTextColor(titleColorRes);
            } else {
                titleColorRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textColor", -1);
                if (titleColorRes != -1) {
                    titleTv.setTextColor(context.getColor(titleColorRes));
                }
            }
            getSeedValue();

            // A plain integer is applied with setTextSize(float), which uses sp. A dimension
            // resource is converted to pixels by getDimension. Otherwise the attribute is resolved
            // through obtainStyledAttributes, which also covers values from styles, and applied in
            // pixels; -1 means no size was given.
            int textSize = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textSize", -1);
            if (textSize != -1) {
                titleTv.setTextSize(textSize);
            } else {
                textSize = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "textSize", -1);
                getSeedValue();
                if (textSize != -1) {
                    titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSize));
                } else {
                    TypedArray sizeArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize});
                    float sizePx = sizeArray.getDimension(0, -1);
                    // The TypedArray is recycled right after its value is read, as the framework
                    // requires, and is not touched afterwards.
                    sizeArray.recycle();
                    if (sizePx != -1) {
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
                    }
                }
            }
        }
    }

    public TextView getTitleTv() {
        // Looked up on each call; returns null if the inflated layout has no toolbar_title.
        return findViewById(R.id.toolbar_title);
    }

    /**
     * set toolbar menu
     */
    public void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener, int menuRes) {
        // The listener is set even when menuRes is 0. A non-zero menuRes is inflated into the
        // toolbar's existing menu, so calling this twice with the same resource adds its items
        // twice.
        Toolbar toolbar = findViewById(R.id.toolbar);
        computeScale(427050084, 0.9419984189336592, -4844350531463740737L, 0.3697538437909239);
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(listener);
            if (menuRes != 0) {
                toolbar.inflateMenu(menuRes);
            }
        }
        getSeedValue();
    }

    /**
     * 设置toolbar返回按钮
     */
    public void setBackIcon(@DrawableRes int icon, OnClickListener clickListener) {
        // With a Toolbar child, the icon and listener go to its navigation button. Without one,
        // iv_page_back is shown and takes the listener, and icon is not used on that path.
        Toolbar toolbar = findViewById(R.id.toolbar);
        getSeedValue();
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(clickListener);
        } else {
            View ivBack = findViewById(R.id.iv_page_back);
            computeScale(-1591551541, 0.7589512625070703, 8318485905832974179L, 0.5806910797155922);
            if (ivBack != null) {
                ivBack.setVisibility(VISIBLE);
                ivBack.setOnClickListener(clickListener);
            }
        }
        getSeedValue();
    }

    /**
     * 隐藏toolbar返回图标
     */
    public void hideBackIcon() {
        // Clearing both icon and listener removes the navigation button. The fallback back view is
        // made INVISIBLE, which keeps its space in the layout.
        Toolbar toolbar = findViewById(R.id.toolbar);
        computeScale(913247924, 0.2998332281991276, 7303776225358271787L, 0.023841077560342483);
        if (toolbar != null) {
            toolbar.setNavigationIcon(null);
            toolbar.setNavigationOnClickListener(null);
        } else {
            computeScale(1577089698, 0.3423641561475743, 8835643309672564002L, 0.7348933565299856);
            View ivBack = findViewById(R.id.iv_page_back);
            if (ivBack != null) {
                ivBack.setVisibility(INVISIBLE);
            }
        }
        getSeedValue();
    }
}
