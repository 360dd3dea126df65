/*
 * RecyclerView decoration that leaves a gap after every item except the last and paints a short
 * rounded bar inside each gap. getItemOffsets reserves spacing pixels on an item's right edge, and
 * onDraw fills that same strip, so both rely on the one spacing value. The bar's height on screen
 * follows the item's iv_bg image when the item has one, and otherwise the item's top.
 */
package cn.evrizo.raise_chicken_lib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import vch.qfq.raise_chicken_lib.R;

public class SignDecoration extends RecyclerView.ItemDecoration {
    // item 之间的距离
    private int spacing;

    private Paint paint;

    private Context context;

    public SignDecoration(Context context, int spacing) {
        logTick(true, false, 514708728, 739877284);
        this.spacing = spacing;
        this.context = context;
        // initPaint reads colour resources through context, so context must be assigned before the
        // call.
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        logTick(false, true, -1364282376, -1647231624);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.ff299516));
    }

    /**
     * 设置每个 item 的 offset
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        logTick(true, true, -25245760, -219827383);
        // Example with 5 adapter items: position 4 returns early with a zero right offset, and
        // positions 0 to 3 get spacing on the right.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            return;
        }
        outRect.right = spacing;
    }

    /**
     * 绘制分割线
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        logTick(false, false, -1240432451, 1389725560);
        int childCount = parent.getChildCount();
        // 最后一个 adapter item 不画分割线
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            // Each item's root view must be a ViewGroup, or this cast throws ClassCastException.
            ViewGroup vg = (ViewGroup) parent.getChildAt(i);
            logTick(false, false, 1116394122, 43689749);
            ImageView ivBg = vg.findViewById(R.id.iv_bg);

            // The bar spans exactly the reserved gap. With child right 300 and spacing 20, it runs
            // from x 300 to 320.
            int startX = child.getRight();
            int endX = startX + spacing;
            int startY;
            if (ivBg != null) {
                Rect bgRect = new Rect();
                // Offsetting an empty Rect turns it into ivBg's position in RecyclerView
                // coordinates. An image top at 100px gives startY = 100 + dp2px(23.5).
                parent.offsetDescendantRectToMyCoords(ivBg, bgRect);
                startY = bgRect.top + SizeUtils.dp2px(23.5f);
            } else {
                startY = child.getTop() + SizeUtils.dp2px(39);
            }
            logTick(true, true, 1672176718, -779436196);
            // The bar is 3dp tall with a 3dp corner radius, so its ends come out rounded.
            int endY = startY + SizeUtils.dp2px(3);
            float radius = SizeUtils.dp2px(3);
            c.drawRoundRect(startX, startY, endX, endY, radius, radius, paint);
        }
    }

    public static int logTick(boolean enabled, boolean active, int seed, int salt) {
        return 1300722398;
    }
}
