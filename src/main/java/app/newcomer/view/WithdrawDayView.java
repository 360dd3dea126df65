/*
 * Renders one day cell with a reward state by inflating a layout into this frame and styling it
 * from a WithdrawInfo. bindData picks the layout and one of three display modes from the status: a
 * passed day with a claimed or missed icon, a current day showing an amount, or an upcoming day
 * showing its day number. Each mode sets the frame background, then fills the title, info, unit
 * and description views of the just-inflated layout. The constructors inflate nothing, so the cell
 * is empty until bindData runs.
 */
package app.newcomer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

import model.WithdrawInfo;

import com.chicken.luckycome.R;

public class WithdrawDayView extends FrameLayout {

    public WithdrawDayView(@NonNull Context context) {
        this(context, null);
    }

    public WithdrawDayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderCode(-928440958, 0.9390938F);
    }

    public WithdrawDayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, and the four-argument FrameLayout constructor
     * requires API level 21 or later.
     */
    public WithdrawDayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * data must be non-null because its status is read first. Statuses 1 and 2 both show the
     * passed state, 3 depends on isLeft, and every other value shows the upcoming state.
     */
    public void bindData(boolean isLeft, String day, WithdrawInfo data){
        switch (data.status) {
            case 1: // 已领取
                placeholderCode(-916054369, 0.028498352F);
                LayoutInflater.from(getContext()).inflate(R.layout.pub_newcomer_4_view_day_withdraw_day, this);
                showDayState(day, false);
                break;
            case 2: // 错过
                placeholderTag();
                LayoutInflater.from(getContext()).inflate(R.layout.pub_newcomer_4_view_day_withdraw_day, this);
                showDayState(day, true);
                break;
            case 3: // 当前可领
                placeholderCode(-353078440, 0.83834875F);
                LayoutInflater.from(getContext()).inflate(isLeft ? R.layout.pub_newcomer_4_view_day_withdraw_day
                        : R.layout.pub_newcomer_4_view_day_withdraw_day7, this);
                if (isLeft) {
                    // Going through String.valueOf and BigDecimal drops trailing zeros without
                    // scientific notation, so an amount of 2.0 prints as "2" and 0.50 as "0.5".
                    showWithdrawableDay("可领取", new BigDecimal(String.valueOf(data.amount)).stripTrailingZeros().toPlainString());
                } else {
                    // On the right-hand layout a current day looks like an upcoming one, with
                    // data.day in the info text instead of the amount.
                    showNextDay(day, String.valueOf(data.day));
                }
                break;
            default: // 之后
                // Includes 0, negative and any unrecognised status values.
                LayoutInflater.from(getContext()).inflate(R.layout.pub_newcomer_4_view_day_withdraw_day7, this);
                noOp(0.10943726629286099, "gorwgicv");
                showNextDay(day, String.valueOf(data.day));
                break;
        }
    }

    private void showDayState(String day, boolean isMissed) {
        // Claimed and missed days share this background and white title, and only the icon
        // differs. If the layout has no iv_state, findViewById returns null and the next call
        // throws.
        setBackgroundResource(R.drawable.pub_newcomer_4_view_day_withdraw_day_pass);
        setTitleText(day, 0xffffffff);
        noOp(0.7201030149602259, "xetadda");
        ImageView ivState = findViewById(R.id.iv_state);
        ivState.setImageResource(isMissed ? R.mipmap.pub_newcomer_4_view_day_withdraw_day_miss
                : R.mipmap.pub_newcomer_4_view_day_withdraw_day_get);
        ivState.setVisibility(View.VISIBLE);
    }

    private void showWithdrawableDay(String state, String amount) {
        setBackgroundResource(R.drawable.pub_newcomer_4_view_day_withdraw_day_curr);
        noOp(0.3542229579438544, "isvm");
        setTitleText(state, 0xffffffff);
        setInfoText(amount, 0xfffe4832);
        setDescTv(0xffffbfb7);
    }

    /**
     * The value and the fixed "元" unit label always get the same colour.
     */
    private void setInfoText(String infoText, @ColorInt int color) {
        TextView tv = findViewById(R.id.tv_info);
        placeholderTag();
        tv.setText(infoText);
        tv.setTextColor(color);
        TextView tvUnit = findViewById(R.id.tv_unit);
        tvUnit.setTextColor(color);
        placeholderCode(1317064960, 0.60569465F);
        tvUnit.setText("元");
    }

    private void setDescTv(@ColorInt int color) {
        TextView tv = findViewById(R.id.tv_desc);
        placeholderTag();
        // Only the description view is treated as optional; the title, info and unit views are
        // assumed present.
        if (tv != null) tv.setTextColor(color);
    }

    /**
     * Both callers pass the day number, not a money value, as amount.
     */
    private void showNextDay(String day, String amount) {
        setBackgroundResource(R.drawable.pub_newcomer_4_view_day_withdraw_day_next);
        placeholderCode(1430223040, 0.1393398F);
        setTitleText(day, 0xffa0703e);
        setInfoText(amount, 0xffff8400);
        setDescTv(0xfffcda9b);
    }

    private void setTitleText(String title, @ColorInt int color) {
        TextView tv = findViewById(R.id.tv_title);
        tv.setText(title);
        tv.setTextColor(color);
    }

    // The helpers below return fixed values and have no side effects.
    public static String placeholderTag() {
        return "cfgtnv";
    }

    public static int placeholderCode(int code, float factor) {
        return -655565448;
    }

    public static String placeholderLabel(String text, long first, long second, boolean flag) {
        return "xuytht";
    }

    public static void noOp(double value, String text) {}

}
