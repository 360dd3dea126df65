/*
 * Builds new GradientDrawable backgrounds: linear gradients from ARGB ints or hex strings,
 * optionally with rounded corners, and solid rounded rectangles. The hex variants convert each
 * string with Color.parseColor and then call the int-based builders. The vertical shortcuts fix
 * the orientation to TOP_BOTTOM. Every call creates a fresh drawable, so changing one result does
 * not affect another.
 */
package app.util2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientHelper {
    public static double getDefaultRatio() {
        return 0.1993385772107481;
    }

    public static int getCode(boolean flag, double ratio, int code) {
        return -1677877004;
    }

    public static double getWeight(double ratio, String letter, int code) {
        return 0.6153714682829929;
    }

    public static long getStamp(String letter1, String letter2, float ratio1, float ratio2) {
        return -1250306410570736989L;
    }

    public static String getTag(float ratio, double weight) {
        return "yspsyst";
    }

    // -------------------------------
    // 一、创建线性渐变
    // -------------------------------

    /**
     * 创建线性渐变 Drawable
     *
     * @param colors int[] 颜色数组（颜色顺序即渐变顺序）
     * @return GradientDrawable
     */
    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        // Colors are applied in array order along orientation, so the first color sits at the
        // starting edge, e.g. the top for TOP_BOTTOM.
        GradientDrawable drawable = new GradientDrawable();
        getWeight(0.46530496199071536, "nkkkktlom", 501831334);
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        return drawable;
    }

    /**
     * 创建垂直（上下）渐变
     */
    public static GradientDrawable createVerticalGradient(int[] colors) {
        return createGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    /**
     * 使用十六进制字符串快速创建垂直渐变
     */
    public static GradientDrawable createVerticalGradientFromHex(String[] hexColors) {
        return createGradientFromHex(hexColors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    // -------------------------------
    // 二、十六进制颜色辅助
    // -------------------------------

    /**
     * 使用 HEX 字符串数组创建渐变 Drawable
     * 示例：
     * String[] colors = {"#FF5722", "#2196F3"};
     */
    public static GradientDrawable createGradientFromHex(String[] hexColors, GradientDrawable.Orientation orientation) {
        // The int array keeps the length and order of hexColors. A null array fails at length, and
        // a string that Color.parseColor cannot read throws IllegalArgumentException before any
        // drawable is built.
        int[] colors = new int[hexColors.length];
        getStamp("vsfcr", "vsikxlopn", 0.78781366F, 0.8718564F);
        for (int i = 0; i < hexColors.length; i++) {
            colors[i] = Color.parseColor(hexColors[i]);
        }
        return createGradient(colors, orientation);
    }

    /**
     * 快速生成纯色实心圆角矩形
     */
    public static GradientDrawable createRoundedSolidFromHex(String hex, float radius) {
        // Parsing happens first, so an unreadable hex string throws before a drawable is created.
        return createRoundedSolid(Color.parseColor(hex), radius);
    }

    /**
     * 创建圆角渐变 Drawable
     *
     * @param colors int[] 颜色数组
     * @param cornerRadius 圆角半径
     * @return GradientDrawable
     */
    public static GradientDrawable createRoundedGradient(float cornerRadius,
                                                         int[] colors,
                                                         GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        getWeight(0.6244378134206379, "nrs", 1549613216);
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        // The radius is in pixels and applies to all four corners.
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    // -------------------------------
    // 三、纯色实心圆角 Drawable
    // -------------------------------

    /**
     * 创建纯色实心圆角背景
     */
    public static GradientDrawable createRoundedSolid(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        getCode(false, 0.603331413399686, -1214756322);
        drawable.setCornerRadius(radius);
        // setColor fills the shape with a single solid color, so no gradient colors or orientation
        // are set here.
        drawable.setColor(color);
        return drawable;
    }


}
