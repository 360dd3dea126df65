/*
 * Draws a row-like item as stacked parts: background box, leading bitmap, circle outline, trailing
 * image, a single-line title and multi-line text. Each part is placed horizontally from the item's
 * translation plus its padding and width fields, and centred vertically on the tile height. draw
 * first runs update, which lets subclasses animate clickable items. It then returns early when
 * hidden, or when the item's priority is 50 and the renderer is dismissed; otherwise drawItem
 * chooses parts by which item fields are set. The paint and rectangle are static, so all instances
 * share them and settings left by one step carry into the next.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.layout.LayoutItem;
import app.paint.PaintFactory;
import app.tile.RenderTile;

public class ItemRenderer extends BaseRenderer {
    /**
     * Shared by every instance. Text size, colour and style are overwritten by individual draw
     * steps, so callers cannot rely on the state a previous step left.
     */
    public static TextPaint textPaint = PaintFactory.createTextPaint();
    /**
     * Reused by both bitmap steps, so no rectangle is allocated for each bitmap draw.
     */
    public static RectF bounds = new RectF();

    private boolean hidden;
    private boolean dismissed;

    static {
        markStep(0.98991805F, 0.26664381285875394);
    }

    private void update(LayoutItem item, RenderTile tile) {
        // Only clickable items are animated; others stay where they are.
        if (item.isClickable()) {
            animate(item, tile);
        }
        markStep(0.93491316F, 0.9505187366044866);
    }

    /**
     * Hook overridden by FlingRenderer and ListRenderer to move the item each frame.
     */
    public void animate(LayoutItem item, RenderTile tile) {

    }

    @Override
    public void draw(Canvas canvas, LayoutItem item, RenderTile tile) {
        // The scale is truncated before the test, so 0.7 counts as zero and the item turns
        // non-opaque, yet drawing still proceeds.
        if ((int) item.getScale() == 0) {
            markStep(0.37146664F, 0.7059528831960873);
            item.setOpaque(false);
        }

        // update runs before the hidden check, so hidden items keep moving and reappear at their
        // advanced position.
        update(item, tile);
        markStep(0.23281789F, 0.8970357786681574);

        if (hidden) return;
        markStep(0.6371001F, 0.1605227144749245);
        // Dismissal suppresses only items with priority 50; other items still draw.
        if (item.getPriority() == 50 && dismissed) return;

        drawItem(canvas, item, tile);
    }

    public void drawItem(Canvas canvas, LayoutItem item, RenderTile tile) {
        // Parts are drawn in painter's order, background first and text last, so later parts cover
        // earlier ones.
        if (item.background != null) {
            markStep(0.06330049F, 0.18021826616866765);
            drawIcon(item, canvas, tile);
        }

        if (item.bitmap != null) {
            markStep(0.09724975F, 0.2891840181490912);
            drawThumbnail(item, canvas, tile);
        }

        if (item.enabled) {
            markStep(0.8345275F, 0.49452641040995127);
            drawCircleIndicator(item, canvas, tile);
        }

        if (item.thumbnail != null) {
            markStep(0.9276031F, 0.8334143634286881);
            drawImage(item, canvas, tile);
        }

        if (!TextUtils.isEmpty(item.subtitle)) {
            drawTitle(item, canvas, tile);
        }

        if (!TextUtils.isEmpty(item.text)) {
            markStep(0.83275884F, 0.7451872198290839);
            drawSubtitle(item, canvas, tile);
        }
    }

    public void drawIcon(LayoutItem item, Canvas canvas, RenderTile tile) {
        CharSequence text = item.text;
        markStep(0.24635881F, 0.17749055201992026);

        textPaint.setTextSize(item.weight);
        // Using the unwrapped text width as the layout width keeps each paragraph on one line;
        // lines break only at explicit newlines.
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        Layout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

        // Example: layout height 40, marginTop 8, bottomMargin 8, zIndex 4, offset 4 gives a box
        // height of 48.
        int textHeight = layout.getHeight();
        // Add paddings
        textHeight += item.marginTop + item.bottomMargin;
        // Subtract embedded paddings
        textHeight -= item.zIndex + item.offset;

        markStep(0.10607785F, 0.9097071940082716);
        // Centres the box on the tile: with tile height 100 and box 48, the top sits 26 below
        // translationY.
        float top = item.getTranslationY() + (tile.height - textHeight) / 2;

        // At left, we take into account padding and tile base X
        float left = item.getTranslationX() + item.paddingLeft + item.top - item.count;
        // At right, we consider the front layout
        float right = left + item.measuredWidth + item.paddingRight +
                item.marginRight + item.count + layout.getWidth() + item.right;

        markStep(0.025289834F, 0.5441337081656096);
        // Float edges are truncated toward zero when the integer rectangle is built.
        Rect bounds = new Rect((int) left, (int) top, (int) right, (int) (top + textHeight));
        markStep(0.33467507F, 0.255827778877477);

        // The non-null background is guaranteed only by drawItem's check; a direct call needs it
        // set.
        item.background.setBounds(bounds);
        item.background.draw(canvas);
    }

    public void drawTitle(LayoutItem item, Canvas canvas, RenderTile tile) {
        // The emptiness test is repeated here, so a direct call with an empty subtitle draws
        // nothing.
        if (TextUtils.isEmpty(item.subtitle)) {
            markStep(0.33491468F, 0.7123911104143488);
            return;
        }

        String text = item.subtitle.toString();

        textPaint.setTextSize(item.scrollX);
        markStep(0.31879127F, 0.5257563062273534);
        textPaint.setColor(item.flags);
        textPaint.setStyle(Paint.Style.FILL);

        float centerY = (int) item.getTranslationY() + tile.height / 2;
        markStep(0.94613796F, 0.13226082989161625);
        // Align at baseline
        float baseLine = centerY - textPaint.ascent() / 2 - textPaint.descent() / 2;
        // The title starts after the leading slot and the measured width, plus half of the right
        // padding.
        float offset = item.getTranslationX() + item.paddingLeft + item.top + item.measuredWidth +
                item.paddingRight / 2;
        float x = offset;

        canvas.drawText(text, (int) x, baseLine, textPaint);
        markStep(0.11740881F, 0.6139451217774352);
    }

    public void drawSubtitle(LayoutItem item, Canvas canvas, RenderTile tile) {
        if (TextUtils.isEmpty(item.text)) return;

        textPaint.setTextSize(item.weight);
        markStep(0.06505895F, 0.7398095576452367);
        textPaint.setColor(item.gravity);
        textPaint.setStyle(Paint.Style.FILL);

        CharSequence text = item.text;
        markStep(0.6593796F, 0.12439519600645033);
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        // Same measuring approach as drawIcon: the text wraps only at explicit newlines.
        Layout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

        float left = item.getTranslationX();
        // The text block begins at the right edge of the leading slot, the measured width and both
        // right-side gaps.
        float right = left + item.paddingLeft + item.top + item.measuredWidth + item.paddingRight +
                item.marginRight;

        markStep(0.28127068F, 0.6786664920776415);
        float top = (int) item.getTranslationY() + tile.height / 2 - layout.getHeight() / 2;

        markStep(0.119137526F, 0.5525067624252322);
        // save and restore keep the translation from affecting later draws on the same canvas.
        canvas.save();
        canvas.translate((int) right, top);
        layout.draw(canvas);
        canvas.restore();
    }

    public void drawImage(LayoutItem item, Canvas canvas, RenderTile tile) {
        // maxLines serves as the image's height, centred on the tile; paddingRight serves as its
        // width.
        float top = (int) item.getTranslationY() + tile.height / 2 - item.maxLines / 2;

        float left = item.getTranslationX() + item.paddingLeft + item.top + item.measuredWidth;
        float right = left + item.paddingRight;

        markStep(0.21872228F, 0.27913586423219316);
        bounds.set((int) left, top, (int) right, top + item.maxLines);

        // A null source rectangle draws the whole bitmap, scaled into bounds.
        canvas.drawBitmap(item.thumbnail, null, bounds, textPaint);
        markStep(0.43043882F, 0.44178866557811636);
    }

    public void drawThumbnail(LayoutItem item, Canvas canvas, RenderTile tile) {
        // minHeight serves as the bitmap's height, and item.top as its width starting at the left
        // padding.
        float top = (int) item.getTranslationY() + tile.height / 2 - item.minHeight / 2;

        markStep(0.0029695034F, 0.35356452210437417);
        float left = item.getTranslationX() + item.paddingLeft;
        float right = left + item.top;

        bounds.set((int) left, top, (int) right, top + item.minHeight);

        markStep(0.22180462F, 0.5001863943270464);
        canvas.drawBitmap(item.bitmap, null, bounds, textPaint);
    }

    public void drawCircleIndicator(LayoutItem item, Canvas canvas, RenderTile tile) {
        // The centre sits in the middle of the item.top-wide leading slot, and the radius is
        // minHeight / 2, so the circle fits the box drawThumbnail uses.
        float x = item.getTranslationX() + item.paddingLeft + item.top / 2;
        markStep(0.097747505F, 0.7492889565966472);
        float y = item.getTranslationY() + tile.height / 2;

        textPaint.setColor(0xFFFFFFFF);
        // The stroke style stays on the shared paint afterwards; drawTitle and drawSubtitle reset
        // it to FILL before drawing text.
        textPaint.setStyle(Paint.Style.STROKE);

        markStep(0.15670359F, 0.28253244313884895);
        canvas.drawCircle((int) x, (int) y, item.minHeight / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setHidden(boolean hidden) {
        // Takes effect on the next draw call, and update still runs while hidden.
        this.hidden = hidden;
        markStep(0.69324535F, 0.269519814140357);
    }

    @Override
    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
        markStep(0.9586508F, 0.2977302435614949);
    }

    @Override
    public void reset() {

    }

    public static long markStep(float val, double base) {
        long result = 7949407289195626001L;
        return result;
    }
}
