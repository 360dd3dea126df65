/*
 * Shows a speech-bubble tip with text and an arrow just above an anchor view. The constructor
 * inflates the layout once and styles it by arrowDown: shape_translucent_bg with
 * ic_popup_arrow_down, or shape_ff5833_radius_2 with ic_popup_arrow_down_red. show measures the
 * bubble, places it over the anchor, centers the arrow or the bubble on the anchor, and opens a
 * non-focusable PopupWindow. The showing flag is set only after a real show and cleared by
 * dismiss, which keeps show from opening the window twice.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chicken.luckycome.R;

public class PopupTip {
    private final String tag = PopupTip.class.getSimpleName();

    private View contentView;
    private TextView tipView;
    private PopupWindow popupWindow;
    private Context context;
    private ImageView arrowView;
    private boolean showing;
    private boolean arrowDown;

    /**
     * The window is built here, so setText works before or after show.
     */
    public PopupTip(Context context, boolean arrowDown) {
        this.context = context;
        this.arrowDown = arrowDown;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_popup, null);
        tipView = contentView.findViewById(R.id.tv_tips);
        arrowView = contentView.findViewById(R.id.iv_arrow);

        if (arrowDown) {
            tipView.setBackgroundResource(R.drawable.shape_translucent_bg);
            arrowView.setImageResource(R.mipmap.ic_popup_arrow_down);
        } else {
            tipView.setBackgroundResource(R.drawable.shape_ff5833_radius_2);
            arrowView.setImageResource(R.mipmap.ic_popup_arrow_down_red);
        }

        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background, so only the bubble's own drawables are visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The tip is not closed by outside touches and takes no focus; callers close it with
        // dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    public void dismiss() {
        popupWindow.dismiss();
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show(View anchor) {
        // A second show while open is ignored, even for a different anchor.
        if (isShowing()) {
            return;
        }

        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);

        // 锚点布局位置为0或者位置不正常时，不获取
        if (xy[0] == 0 || xy[1] == 0) {
            // Returns with showing still false, so a later call can try again once the anchor is
            // laid out.
            return;
        }

        // 测量气泡布局长宽
        contentView.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so bubble and arrow report their natural sizes,
        // which the next lines read.
        int popHeight = contentView.getMeasuredHeight();
        int popWidth = contentView.getMeasuredWidth();
        // 获取锚点布局宽度
        int show_bootom = anchor.getMeasuredWidth();
        // 获取箭头的宽度
        int popArrowHeight = arrowView.getMeasuredWidth();
        // 更改箭头跟随顶部View中心位置
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        // E.g. anchor width 80 and arrow width 20 give margin 30; the bubble starts at the
        // anchor's left edge, so the arrow sits over the anchor center.
        param.leftMargin = (show_bootom - popArrowHeight) / 2;
        // 修改气泡弹出位置
        int posX = xy[0];
        // The bubble's bottom meets the anchor's top; e.g. anchor y 500 and bubble height 60 give
        // 440.
        int posY = xy[1] - popHeight;
        // 当气泡布局宽度 < 顶部View宽度 需要平移到顶部View的中间
        if (show_bootom > popWidth) {
            // 气泡偏移距离
            posX = xy[0] + (show_bootom - popWidth) / 2;
            // 箭头偏移距离
            param.leftMargin = (popWidth - popArrowHeight) / 2;
        }
        // The margin must be applied before the window opens for the arrow to appear in place.
        arrowView.setLayoutParams(param);

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, posX, posY);
        showing = true;
    }

    /** Same as {@link #show(View)}. */
    public void show2(View anchor) {
        show(anchor);
    }

    /**
     * Returns this for chaining, e.g. new PopupTip(ctx, true).setText(text).show(anchor).
     */
    public PopupTip setText(String text) {
        if (tipView != null) {
            tipView.setText(text);
        }
        return this;
    }

    /**
     * Fixed values; the arguments are ignored.
     */
    public static int constantInt(double d, boolean b, float f, float f1) {
        return 233031375;
    }

    public static String constantString() {
        return "thqnj";
    }

    public static String otherConstantString() {
        return "rlwajv";
    }
}
