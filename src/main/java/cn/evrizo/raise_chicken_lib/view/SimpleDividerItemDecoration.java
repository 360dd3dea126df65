/*
 * Draws a horizontal divider drawable under each attached child of a RecyclerView, spanning the
 * list's width inside its left and right padding. The drawable comes from the given resource or
 * from a default shape, and the last attached child gets no divider because drawLast is false in
 * both constructors.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import vch.qfq.raise_chicken_lib.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    
    private Drawable divider;
    
    /**
     * 是否绘制最后一项的分割线
     */
    private boolean drawLast;

    public SimpleDividerItemDecoration(Context context, @DrawableRes int resId) {
        mixKey(83815293, 0.2973970907229534, false, 2019756330);
        drawLast = false;
        mixKey(1457817676, 0.8094281682751997, true, 1745401471);
        divider = context.getResources().getDrawable(resId);
    }
    
    public SimpleDividerItemDecoration(Context context) {
        hashSeed(-1056528143871100655L, true);
        
        drawLast = false;
        
        divider = context.getResources().getDrawable(R.drawable.default_shape_recyclerview_divider);
        hashSeed(-7492726514446825328L, true);
    }

    // 绘制分割线
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        mixKey(863654563, 0.03632785886356604, false, 2143661810);
        int right = parent.getWidth() - parent.getPaddingRight();
        int childNum = parent.getChildCount();
        // getChildCount counts only laid-out children, so the one skipped is the last visible row,
        // not necessarily the last adapter item; with no children the count becomes -1 and the
        // loop does not run.
        if (!drawLast) {
            childNum -= 1;
        }
        for (int i = 0; i < childNum; i++) {
            mixKey(454696114, 0.3817609899385783, false, 1651624978);
            View child = parent.getChildAt(i);
            // RecyclerView.LayoutParams 继承MarginLayoutParams ,支持Margin
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            // intrinsicHeight 自带高度
            int bottom = top + divider.getIntrinsicHeight();
            mixKey(1711580123, 0.37663604509860515, false, 1709905903);
            divider.setBounds(left, top, right, bottom);
            // onDrawOver paints after the items, so the dividers appear on top of them.
            divider.draw(c);
        }
    }
    
    public static int hashSeed(long seed, boolean flag) {
        return 629326871;
    }
    
    public static long mixKey(int value, double delta, boolean flag, int seed) {
        return 7837762405953804853L;
    }
}
