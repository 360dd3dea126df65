/*
 * Clips an image view to a rounded rectangle whose four corners each have their own radius. init
 * reads the radii from style attributes, and any corner left at zero falls back to the shared
 * default radius. onLayout records the view size. onDraw builds a path from the corners and clips
 * the canvas before the base image draw, skipping the clip when the radii do not fit the size.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import vch.qfq.raise_chicken_lib.R;

public class CustomRoundImageView extends androidx.appcompat.widget.AppCompatImageView {

    private int defaultRadius; // 默认圆角大小
    private int leftTopRadius; // 左上角圆角大小
    private int leftBottomRadius; // 左下角圆角大小
    private int rightTopRadius; // 右上角圆角大小
    private int rightBottomRadius; // 右下角圆角大小

    /**
     * 控件宽高,onLayout测量
     **/
    private float width, height;

    /**
     * Marks an unset corner; any corner equal to it takes defaultRadius.
     */
    private int defaultValue;

    /**
     * 在xml中使用CustomRoundImageView时调用
     */
    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    /**
     * 自定义控件布局中使用CustomRoundImageView时调用
     */
    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        defaultValue = 0;

        init(context, attrs);
    }

    /**
     * 初始化控件
     */
    private void init(Context ctx, AttributeSet attrs) {
        // 低版本使用软件绘制
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Below API 18 the view uses a software layer, since hardware-accelerated canvases
            // there do not support clipPath.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //Styleable并不是指定义的attrs文件内属性声明映射到了R类的attr常量,而是将具体属性映射到了R类的styleable这个特定主题下,
        //因此要获取属性内容的话是不能写为R.attr.属性名，而应该为R.styleable.属性名，同理对应TypedArray类型。
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);

        defaultRadius = a.getDimensionPixelOffset(R.styleable.CustomRoundImageView_default_radius, defaultValue); // 默认的圆角大小
        leftTopRadius = a.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_top_radius, defaultValue); // 左上角圆角大小
        rightTopRadius = a.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_top_radius, defaultValue); // 右上角圆角大小
        leftBottomRadius = a.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_bottom_radius, defaultValue); // 左下角圆角大小
        rightBottomRadius = a.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_bottom_radius, defaultValue); // 右下角圆角大小

        // A corner counts as unset when it equals defaultValue, so an explicit 0 is replaced as
        // well. Example: default_radius 8 px with only left_top_radius 12 px gives 12 at the top
        // left and 8 at the other three corners.
        if (defaultValue == leftTopRadius) {
            leftTopRadius = defaultRadius;
        }
        if (defaultValue == rightTopRadius) {
            rightTopRadius = defaultRadius;
        }
        if (defaultValue == rightBottomRadius) {
            rightBottomRadius = defaultRadius;
        }
        if (defaultValue == leftBottomRadius) {
            leftBottomRadius = defaultRadius;
        }

        a.recycle();

    }

    @Override
    public void onDraw(Canvas canvas) {
        // 左侧圆角半径的最大值
        int topMaxRadius = Math.max(leftTopRadius, leftBottomRadius);
        // 右侧圆角半径的最大值
        int bottomMaxRadius = Math.max(rightTopRadius, rightBottomRadius);
        // 上侧圆角半径的最大值
        int leftMaxRadius = Math.max(leftTopRadius, rightTopRadius);
        // 下侧圆角半径的最大值
        int rightMaxRadius = Math.max(leftBottomRadius, rightBottomRadius);

        // 宽度不小于左右两侧圆角半径之和时才裁剪圆角
        if (width >= topMaxRadius + bottomMaxRadius
                // 高度要大于上下两侧圆角半径之和才裁剪圆角
                && height > leftMaxRadius + rightMaxRadius) {

            // The path runs clockwise from the end of the top-left curve. Each corner is a
            // quadratic curve with the corner point as its control point, and a radius of 0 gives
            // a sharp corner.
            Path path = new Path();

            path.moveTo(leftTopRadius, 0); // 左上角顶点
            path.lineTo(width - rightTopRadius, 0); // 右上角顶点
            path.quadTo(width, 0, width, rightTopRadius); // 右上角弧线结束位置
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(path);
        }

        // The clip is set before the base draw, so the image is painted only inside the path.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Cached for onDraw, which reads these instead of querying the size on each draw.
        width = getWidth();
        height = getHeight();
    }
}
