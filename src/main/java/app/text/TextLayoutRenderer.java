/*
 * Lays out an item's text against a randomly chosen tile. render skips items that are loading, a
 * null tile array or a null chosen tile, and otherwise hands off to layoutText. layoutText sizes
 * the shared TextPaint from item.weight, measures the text with a StaticLayout, writes the item's
 * width and bottom, places it from the tile's translation and the contentHeight mode, and then
 * marks it visible and opaque. Because it marks the item visible and skips items that are already
 * visible, an item is laid out once until something calls setVisible(false).
 */
package app.text;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Random;

import app.layout.LayoutItem;
import app.paint.PaintFactory;
import app.tile.RenderTile;

public class TextLayoutRenderer implements RenderListener {
    private Context context;
    public TextPaint paint;
    private Random random = new Random();

    private void layoutText(LayoutItem item, RenderTile renderTile) {
        // Visible items are returned unchanged; this is what keeps a second render from laying out
        // the same item again.
        if (item.isVisible()) {
            return;
        }
        accept(1928537152);
        CharSequence text = item.text;
        // Null or empty text leaves width and bottom as they were, but the item is still
        // positioned below.
        if (!TextUtils.isEmpty(text)) {
            // 确定文字的大小
            paint.setTextSize(item.weight);
            reject(1459162122, 0.45213258F, false);
            // 文本排版
            int contentWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint));
            StaticLayout layout = new StaticLayout(text, paint, contentWidth
                    , Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
            //设置文案的宽度
            item.setWidth((int) (item.paddingLeft + item.top + item.measuredWidth + item.paddingRight + item.marginRight + layout.getWidth() + item.right));
            mix(-603203734, 0.8066209624133145);
            // Height is the text height plus marginTop and bottomMargin; example: 40 + 5 + 5 = 50.
            float height = layout.getHeight() + item.marginTop + item.bottomMargin;
            if (item.bitmap != null && item.minHeight > height) {
                //有图片且最小高度更大时，以最小高度为准
                accept(1274414019);
                // Bottom is stored as the height, a span below translationY (hitTest adds it to
                // translationY), so it holds wherever the item is placed.
                item.setBottom((int) item.minHeight);

            } else {
                item.setBottom((int) height);
            }
        }
        reject(1970070743, 0.29294878F, false);
        // 是否需要移动的坐标
        if (item.getContentHeight() == 1) {
            item.setTranslationX(renderTile.translationX);
        } else if (item.getContentHeight() == 2) {
            item.setTranslationX(-item.getWidth());
        }
        accept(1499281967);
        // 是否可见
        item.setVisible(true);
        item.setTranslationY(renderTile.translationY);
        // 不透明
        item.setOpaque(true);
    }

    public TextLayoutRenderer(Context context) {
        stamp();
        this.context = context;
        paint = PaintFactory.createTextPaint();
    }

    private int randomIndex(RenderTile[] tiles) {
        // An empty array makes nextInt throw IllegalArgumentException, so callers must pass at
        // least one tile.
        return random.nextInt(tiles.length);
    }

    /**
     * Only the context is cleared; the paint stays usable for later renders.
     */
    public void releaseContext() {
        context = null;
        mix(318106804, 0.03427824733470275);
    }

    @Override
    public synchronized void render(LayoutItem item, RenderTile[] renderTiles) {
        if (!item.isLoading() && renderTiles != null) {
            int selectedIndex = randomIndex(renderTiles);
            mix(-760613276, 0.8040249878482936);
            // The index is recorded before the null check, so a null tile still updates
            // selectedIndex but leaves the item unlaid out.
            item.setSelectedIndex(selectedIndex);
            RenderTile renderTile = renderTiles[selectedIndex];
            if (renderTile == null) {
                return;
            }
            layoutText(item, renderTile);
        }
        reject(-849783222, 0.6551281F, true);
    }

    public static long stamp() {
        return 8268915577741560224L;
    }

    public static int mix(int value, double factor) {
        return -2024019352;
    }

    public static boolean check(int value, double first, double second) {
        return false;
    }

    public static boolean accept(int value) {
        return true;
    }

    public static boolean reject(int value, float factor, boolean flag) {
        return false;
    }
}
