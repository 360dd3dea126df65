/*
 * Turns an edit text into a fixed-length code entry row. The base editor keeps the typed text but
 * paints it transparent, and a row of strokeLength boxes is drawn from one drawable instead, with
 * each character centred in its own box. Style attributes set the box size, gap, count and
 * drawable at construction, and the count also becomes a length filter on the text. onMeasure
 * grows the view to fit the boxes. onTextChanged reports each edit to the listener, or, once the
 * box count is reached, hides the keyboard and reports completion.
 */
package cn.evrizo.raise_chicken_lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;

import vch.qfq.raise_chicken_lib.R;

public class CodeEditText extends AppCompatEditText {

    /**
     * Number of boxes and also the maximum text length; a style attribute may replace the 4.
     */
    private int strokeLength = 4;//描边长度
    /**
     * Box width and height in pixels; both stay 0 unless the matching attributes are set.
     */
    private int strokeWidth;
    private int strokeHeight;
    /**
     * Horizontal gap in pixels between neighbouring boxes.
     */
    private int strokePadding = 20;

    /**
     * Text colour saved at the start of each draw, restored after the base draw and then used to
     * paint the characters.
     */
    private int textColor;

    /**
     * Scratch rectangle shared by both draw helpers: drawStrokes uses it for box bounds and
     * drawCharacters overwrites it with glyph bounds, so drawStrokes resets all four edges before
     * each use.
     */
    private final Rect strokeRect = new Rect();
    private Drawable strokeBackground;
    private OnTextFinishListener textFinishListener;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //首先通过TypedArray加载自定义属性，对视图进行配置
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        if (array != null) {
            // Walks only the attributes given in the layout or style; attributes that are absent
            // keep the field initial values.
            for (int i = 0, count = array.getIndexCount(); i < count; i++) {
                int type = array.getIndex(i);
                if (type == R.styleable.CodeEditText_strokeHeight) {
                    strokeHeight = (int) array.getDimension(type, 60);
                } else if (type == R.styleable.CodeEditText_strokeCustomWidth) {
                    strokeWidth = (int) array.getDimension(type, 60);
                } else if (type == R.styleable.CodeEditText_strokePadding) {
                    strokePadding = (int) array.getDimension(type, 20);
                } else if (type == R.styleable.CodeEditText_strokeBackground) {
                    strokeBackground = array.getDrawable(type);
                } else if (type == R.styleable.CodeEditText_strokeLength) {
                    strokeLength = array.getInteger(type, 4);
                }
            }
            //释放内存
            array.recycle();
        }

        // A missing strokeBackground attribute makes construction fail with NullPointerException,
        // because both draw helpers draw through this drawable without a check.
        Objects.requireNonNull(strokeBackground, "stroke drawable not allowed to be null!");

        //描边长度设置
        this.setMaxLength(strokeLength);
        //禁用长按
        setLongClickable(false);
        //隐藏背景
        setBackgroundColor(Color.TRANSPARENT);
        //隐藏光标
        this.setCursorVisible(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base editor still draws its text and hint, so the colour is switched to transparent
        // for that pass and restored afterwards. Only the boxed characters stay visible, and they
        // are drawn after the boxes so they sit on top.
        textColor = getCurrentTextColor();
        //以透明色绘制默认文本
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        setTextColor(textColor);
        //绘制描边框
        drawStrokes(canvas);
        //绘制文本内容
        drawCharacters(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Height is raised to at least one box height.
        if (height < strokeHeight) {
            height = strokeHeight;
        }

        // Example: strokeWidth 60, strokePadding 20 and strokeLength 4 need 60*4 + 20*3 = 300 px,
        // so a measured width of 250 becomes 300, while 400 stays 400.
        int totalWidth = strokeWidth * strokeLength + strokePadding * (strokeLength - 1);
        if (width < totalWidth) width = totalWidth;
        // Sizes only grow to fit the boxes. Plain sizes are stored, without measure modes.
        setMeasuredDimension(width, height);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Reaching exactly strokeLength characters, the filter's cap, counts as complete: the
        // keyboard is hidden and onTextFinished gets the code. Any shorter text, including after
        // deletions, goes to onTextEdited with its current length.
        if (getEditableText().length() == strokeLength) {
            hideKeyboard();
            if (textFinishListener != null)
                textFinishListener.onTextFinished(getEditableText().toString(), strokeLength);
        }else {
            if (textFinishListener != null)
                textFinishListener.onTextEdited(getEditableText().toString(), getEditableText().toString().length());
        }
    }

    /**
     * 设置描边长度
     *
     * @param maxLength 长度
     */
    private void setMaxLength(int maxLength) {
        // A negative length replaces all filters with none, so the text is uncapped; otherwise the
        // single length filter replaces any filters already set.
        if (maxLength >= 0) {
            this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            this.setFilters(new InputFilter[0]);
        }
    }

    /**
     * 绘制描边框
     *
     * @param canvas {@link Canvas}
     */
    private void drawStrokes(Canvas canvas) {
        strokeRect.left = 0;
        strokeRect.top = 0;
        strokeRect.right = strokeWidth;
        strokeRect.bottom = strokeHeight;
        // Each box is drawn at the origin, then the canvas shifts by box width plus gap. Restoring
        // to the saved count undoes every shift, so the focused box below is placed with explicit
        // coordinates.
        final int saveCount = canvas.getSaveCount();
        canvas.save();
        for (int i = 0; i < strokeLength; i++) {
            strokeBackground.setBounds(strokeRect);
            // Every box is first drawn in the enabled state; the box at the input position is then
            // drawn again on top in the focused state.
            strokeBackground.setState(new int[]{android.R.attr.state_enabled});
            strokeBackground.draw(canvas);
            canvas.translate(strokeRect.right + strokePadding, 0);
            canvas.save();
        }
        canvas.restoreToCount(saveCount);
        canvas.translate(0, 0);

        //绘制当前输入位置获得焦点的边框
        int count = Math.max(0, Math.min(getEditableText().length(), strokeLength - 1));
        strokeRect.left = count * strokeWidth + count * strokePadding;
        strokeRect.right = strokeRect.left + strokeWidth;
        strokeBackground.setState(new int[]{android.R.attr.state_focused});
        strokeBackground.setBounds(strokeRect);
        strokeBackground.draw(canvas);

    }

    /**
     * 绘制文本内容
     *
     * @param canvas {@link Canvas}
     */
    private void drawCharacters(Canvas canvas) {
        final int saveCount = canvas.getSaveCount();
        canvas.translate(0, 0);
        for (int i = 0, n = getEditableText().length(); i < n; i++) {
            String string = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(textColor);
            // Writes the glyph's bounds into strokeRect, which the next lines use to centre it.
            paint.getTextBounds(string, 0, 1, strokeRect);

            // Centres the glyph in box i. With width 60 and gap 20, box 1 starts at 80 and its
            // centre is at 110, from which the glyph's own centre offset is subtracted. The
            // baseline sits half a glyph height below the canvas middle, which centres the glyph
            // vertically.
            float x = ((strokeWidth + strokePadding) * i) + (strokeWidth / 2) - strokeRect.centerX();
            int y = canvas.getHeight() / 2 + strokeRect.height() / 2;
            canvas.drawText(string, x, y, paint);
        }
        canvas.restoreToCount(saveCount);
    }

    /**
     * Returning false handles no context menu action, so cut, copy, paste and similar items do
     * nothing.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // 去除特殊文本功能，例如复制粘贴
        return false;
    }

    public void setOnTextFinishListener(OnTextFinishListener textFinishListener) {
        this.textFinishListener = textFinishListener;
    }

    /**
     * 隐藏系统软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Callbacks from onTextChanged; textLength is the current length while editing and
     * strokeLength on completion.
     */
    public interface OnTextFinishListener {
        void onTextEdited(CharSequence text, int textLength);

        void onTextFinished(CharSequence text, int textLength);
    }
}
