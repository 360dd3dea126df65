/*
 * Describes one guide highlight: the target View, whether to add a background, a circle radius and
 * a Rect, plus a background color set separately. Values arrive through the constructor or setters
 * and are read back through getters. No method derives one field from another.
 */
package cn.evrizo.raise_chicken_lib.bean;

import android.graphics.Rect;
import android.view.View;

import java.io.Serializable;

public class GuideViewBean implements Serializable {
    /**
     * 要引导的View
     */
    private View view;
    /**
     * 是否添加引导页背景
     */
    private boolean needAddBg;
    /**
     * 引导部分形状
     */
    private int radius; // 圆半径
    private android.graphics.Rect rect;

    /**背景色*/
    private int bgColor ;

    public GuideViewBean(View view, boolean needAddBg, int radius, android.graphics.Rect rect) {
        this.view = view;
        // computeGuideOffset ignores its arguments and its constant result is discarded, so
        // calling it between the assignments changes nothing.
        computeGuideOffset(true,-5594917231310137742L,0.6961692812900865);
        this.needAddBg = needAddBg;
        this.radius = radius;
        // The Rect is stored by reference, so later changes the caller makes to it show through
        // getRect.
        this.rect = rect;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public android.graphics.Rect getRect() {
        return rect;
    }

    public View getView() {
        return view;
    }

    public boolean isNeedAddBg() {
        return needAddBg;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setNeedAddBg(boolean needAddBg) {
        this.needAddBg = needAddBg;
        computeGuideOffset(false,-7788251177706398725L,0.427264862055595);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // defaultGuideDelay just returns a fixed long, and the result is not kept.
        defaultGuideDelay();
    }

    public void setRect(android.graphics.Rect rect) {
        this.rect = rect;
    }

    public void setView(View view) {
        this.view = view;
    }

    public static long defaultGuideDelay() {
        return -6721288709537161613L;
    }

    public static int computeGuideOffset(boolean type, long time, double ratio) {
        return 1541287399;
    }

    public static int computeGuideSize(int width, int length, long ratio, String condition) {
        return -204780350;
    }
}
