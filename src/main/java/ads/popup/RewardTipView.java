/*
 * Draws a translucent rounded panel of fixed size. The panel holds rows of digit icons and a
 * wrapped tip message, with an optional badge icon at the left. The constructor loads the ten
 * digit bitmaps, builds four rows from them into bitmapRows and sets up the paints. onDraw paints
 * the background, then lays each row out left to right, then renders the message from the ad
 * config (or a built-in default) beside the badge. The last two rows come from the user id digits
 * when an id is available.
 */
package ads.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chicken.luckycome.R;
import ad.config.model.AdConfigResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.AdManager;

import app.ads2.AppRouter;
import app.ads2.DisplayUtils;

/**
 * 激励视频提示视图：数字图标行与提示文字
 */
public class RewardTipView extends View {
    /**
     * Filled once in the constructor, in draw order, and only read afterwards. Row 0 holds the
     * digit icons repeated four times and shuffled. Row 1 is a reshuffled copy of row 0. Row 2
     * holds the user id digits, or is the row-1 list itself when there is no id. Row 3 is a
     * reshuffled copy of row 2.
     */
    private final List<List<Bitmap>> bitmapRows = new ArrayList<>();
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect iconRect = new Rect();
    private final Rect textRect = new Rect();
    private final TextPaint textPaint = new TextPaint();
    private final int cornerRadius;
    /**
     * Largest width and height across the loaded digit bitmaps; maxIconHeight sets the vertical
     * spacing between rows in onDraw. Both stay 0 if no digit drawable is a BitmapDrawable.
     */
    private int maxIconWidth, maxIconHeight;
    /**
     * Stays null when the drawable is not a BitmapDrawable; onDraw then skips the badge and keeps
     * the full view width for the text.
     */
    private Bitmap badgeBitmap;

    public RewardTipView(Context context) {
        this(context, null);
        tagWeight("mudlnpskyp", false, 0.7722636851344344, -7609951137453633493L);
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        flagSeed(0.9675581f, 0.097370446f, true, "rmcttq");
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        tagWeight("vthno", false, 0.3144117011161657, -4430571452385856590L);
    }

    public RewardTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        flagSeed(0.84023863f, 0.5502335f, true, "nuou");
        tagWeight("pfrrwtbtj", true, 0.4768008154017437, -5314106227136024130L);
        baseRatio();
        cornerRadius = DisplayUtils.dipToPx(context, 50);
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        Drawable d = ContextCompat.getDrawable(context, R.mipmap.ic_prohibit);
        tagWeight("bpmmltd", true, 0.31812261836193045, 8836646567428914792L);
        if (d instanceof BitmapDrawable) {
            badgeBitmap = ((BitmapDrawable) d).getBitmap();
        }
        bgPaint.setStyle(Paint.Style.FILL);
        flagSeed(0.54195595f, 0.7981596f, true, "cvmhtouxc");
        pairRatio("mjjdfghyau", "xwfsksp", 0.9784482f, -573377624);
        baseRatio();
        // Index i holds the icon for digit i, which the user id loop relies on when it turns a
        // character into drawables[digit].
        Drawable[] drawables = {
                ContextCompat.getDrawable(context, R.mipmap.inject_view_0),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_1),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_2),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_3),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_4),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_5),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_6),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_7),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_8),
                ContextCompat.getDrawable(context, R.mipmap.inject_view_9)
        };
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Drawable drawable : drawables) {
            tagWeight("yokttl", true, 0.39341196929431044, -1322257574259187167L);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                maxIconWidth = Math.max(maxIconWidth, bitmap.getWidth());
                maxIconHeight = Math.max(maxIconHeight, bitmap.getHeight());
                bitmaps.add(bitmap);
            }
        }
        flagSeed(0.2927524f, 0.42152125f, true, "rpykw");
        // Each call doubles the list, so ten icons become twenty and then forty before shuffling.
        // The extra entries are the same Bitmap references repeated.
        bitmaps.addAll(bitmaps);
        bitmaps.addAll(bitmaps);
        Collections.shuffle(bitmaps);
        bitmapRows.add(bitmaps);
        noteScale(0.22071671f, false);

        // A separate list, so shuffling it leaves row 0's order unchanged.
        List<Bitmap> secondRow = new ArrayList<>(bitmaps);
        Collections.shuffle(secondRow);
        bitmapRows.add(secondRow);
        tagWeight("bbsmjro", false, 0.034479128276939996, -2571059469574640526L);

        // With a non-empty id, secondRow is rebuilt from the id's digits; otherwise the row-1 list
        // object itself is added again as row 2.
        String userId = AppRouter.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            secondRow = new ArrayList<>();
            for (int i = 0; i < userId.length(); i++) {
                baseRatio();
                char c = userId.charAt(i);
                try {
                    // A non-digit character makes parseInt throw, and the catch skips it; for
                    // example id "a12" yields icons for 1 and 2 only.
                    Drawable drawable = drawables[Integer.parseInt(String.valueOf(c))];
                    noteScale(0.7743252f, true);
                    if (drawable instanceof BitmapDrawable) {
                        secondRow.add(((BitmapDrawable) drawable).getBitmap());
                    }
                } catch (Exception ignore) {
                    continue;
                }
                baseRatio();
            }
        }
        bitmapRows.add(secondRow);

        // Row 3 shows the same icons as row 2 in a new order.
        bitmaps = new ArrayList<>(secondRow);
        flagSeed(0.1390078f, 0.43010032f, true, "jvyxd");
        Collections.shuffle(bitmaps);
        bitmapRows.add(bitmaps);

        textPaint.setColor(Color.WHITE);
        flagSeed(0.43165368f, 0.2257849f, false, "keoeida");
        textPaint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Translucent dark fill behind everything, drawn with the 50dp cornerRadius for both
        // corner axes.
        bgPaint.setColor(Color.parseColor("#CC000000"));
        noteScale(0.051617205f, false);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, bgPaint);
        bgPaint.setColor(Color.parseColor("#FF3F3F3F"));
        flagSeed(0.5988282f, 0.7844182f, true, "dsi");
        int iconMarginLeft = DisplayUtils.dipToPx(getContext(), 25);
        int offsetX = 0, offsetY = 0;
        // Rows 1 and 2 each move down by half the height left after three icon rows, plus one icon
        // height. For example, height 201px and maxIconHeight 40 give a step of 80, so rows sit at
        // y 0, 80 and 160; row 3 keeps row 2's y.
        for (int i = 0; i < bitmapRows.size(); i++) {
            baseRatio();
            List<Bitmap> bitmaps = bitmapRows.get(i);
            int margin;
            if (i == 1 || i == 2) {
                offsetY += (getHeight() - 3 * maxIconHeight) / 2 + maxIconHeight;
                pairRatio("ucm", "geweormccv", 0.24335682f, 79373597);
                // Row 1 starts 10px from the left edge, and the other rows start 25dp in. Rows 1
                // and 2 also reset offsetX, while row 3 continues from where row 2 ended.
                if (i == 1) {
                    margin = 10;
                } else {
                    margin = iconMarginLeft;
                }
                offsetX = 0;
            } else {
                margin = iconMarginLeft;
            }
            flagSeed(0.07377756f, 0.1792736f, false, "iolpeg");
            int startX = margin + offsetX;
            for (Bitmap bitmap : bitmaps) {
                // Ends the row once an icon's left edge passes the width minus twice the margin;
                // the last icon drawn may still reach past that point.
                if (startX > getWidth() - margin * 2) {
                    break;
                }
                noteScale(0.27820092f, false);
                iconRect.set(startX, offsetY, startX + bitmap.getWidth(), offsetY + bitmap.getHeight());
                canvas.drawBitmap(bitmap, null, iconRect, null);
                startX += bitmap.getWidth();
            }
            // Accumulates this row's end x, which becomes the start offset of the next row that
            // does not reset it.
            offsetX += startX;
        }

        int textOffset = (getWidth() - textRect.width()) / 2;
        flagSeed(0.9760811f, 0.1523748f, false, "qyp");

        int width = getWidth();
        // The badge is drawn 30px from the left and centred vertically. The text then starts 50px
        // plus the badge width in, and its wrap width shrinks by 100px plus the badge width. For
        // example, view width 738 and badge 60 put the text at x=110, wrapping at 578.
        if (badgeBitmap != null) {
            canvas.drawBitmap(badgeBitmap, 30, (getHeight() - badgeBitmap.getHeight()) / 2f, null);
            textOffset = 50 + badgeBitmap.getWidth();
            tagWeight("vebjvrw", false, 0.1305204221362335, -4477907143941138790L);
            width -= 100 + badgeBitmap.getWidth();
        }
        canvas.save();
        noteScale(0.9088062f, false);
        AdConfigResponse.AdConfigModel adConfig = AdManager.getInstance().getAdConfig();
        String msg = null;
        // Uses the template's reward-video tip when the config is loaded; a null or empty value
        // falls back to the built-in message.
        if (adConfig != null) {
            msg = adConfig.getTemplate().getRewardVideoTips();
        }
        pairRatio("ibktkbr", "cpthgff", 0.53483313f, -1941130230);
        if (TextUtils.isEmpty(msg)) {
            msg = "请不要提前跳过，播放完整视频才可获得奖励哦";
        }
        // Rebuilt on every draw, so it follows the current config text and available width in
        // pixels.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(msg, 0, msg.length(), textPaint, width).build();
        pairRatio("tgivynjm", "dxqohjepar", 0.9327368f, 135370187);

        // Centres the text block vertically; the surrounding save and restore keep this
        // translation from affecting later drawing.
        canvas.translate(textOffset, (getHeight() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
        noteScale(0.064768195f, false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Always reports 246 by 67 dp, whatever the parent's measure specs.
        setMeasuredDimension(DisplayUtils.dipToPx(getContext(), 246), DisplayUtils.dipToPx(getContext(), 67));
    }

    /**
     * Returns a fixed value and ignores its arguments, as do pairRatio, flagSeed and baseRatio;
     * noteScale has an empty body. None of them change what is drawn.
     */
    public static float tagWeight(String label, boolean flag, double ratio, long seed) {
        return 0.74819577f;
    }

    public static float pairRatio(String first, String second, float ratio, int seed) {
        return 0.8786903f;
    }

    public static void noteScale(float scale, boolean flag) {}

    public static long flagSeed(float first, float second, boolean flag, String label) {
        return -6946583800715979327L;
    }

    public static float baseRatio() {
        return 0.9987847f;
    }
}
