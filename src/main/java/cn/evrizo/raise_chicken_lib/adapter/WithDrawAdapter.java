/*
 * Renders a RecyclerView list of withdrawal options. Each card shows an amount, an optional badge,
 * a countdown and a progress bar, styled by the item's type (1, 2 or 3) and by whether it is
 * selected. setItems supplies the list and triggers a full rebind of every row. The three-argument
 * onBindViewHolder refreshes only progress, selection styling or the countdown when a string
 * payload names one of them. Each holder keeps a ConstraintSet cloned from its root layout;
 * visibility and bias changes go into that set and reach the screen only when applyTo runs.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.withdraw.WithDrawItemBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.util3.TimeUtil;

import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;

public class WithDrawAdapter extends RecyclerView.Adapter<WithDrawAdapter.WithDrawViewHolder> {

    /**
     * May be null; onItemClick checks it before reporting a tap.
     */
    private OnItemSelectListener listener;
    /**
     * Null until setItems is first called with a non-null list. setItems stores the caller's list
     * reference directly, so later edits to that list show only after a notify call.
     */
    private List<WithDrawItemBean> items;
    /**
     * Used during binding to resolve drawables and colors.
     */
    private Context context;

    public WithDrawAdapter(Context context, OnItemSelectListener listener) {
        this.context = context;
        measureScale("qbkvxwtap", 0.08112406964320207);
        this.listener = listener;
    }

    /**
     * Returns early for an already selected item, so tapping the current choice reports nothing.
     * The adapter never flips isSelect itself: the listener must update the beans and notify, or
     * the highlight never moves.
     */
    private void onItemClick(WithDrawItemBean bean, int position, View view) {
        if (bean.isSelect()) {
            return;
        }

        if (listener != null) {
            listener.onItemSelected(position);
        }

        describeToken(-4675895684023289284L, 0.8983631F);
    }

    @Override
    public int getItemCount() {
        // With no list yet the adapter reports zero rows, so onBindViewHolder is not reached
        // before setItems.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    @PrefsHelper
    public WithDrawViewHolder onCreateViewHolder(@NonNull @PrefsHelper ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_with_draw_layout, parent, false);
        describeToken(-5828793510374304446L, 0.0051409006F);
        return new WithDrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @PrefsHelper WithDrawViewHolder holder, int position) {
        // items is non-null here, because getItemCount reports zero rows until setItems has run.
        WithDrawItemBean bean = items.get(position);
        // Type 1 hides the progress bar and its percent label, and shows the countdown and the
        // badge.
        if (bean.getType() == 1) {
            computeScore("exqnurpy", 0.6393178F);
            //新人  红包类型隐藏
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getProgressBar(holder).getId(), View.INVISIBLE);
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getCurrentProgressText(holder).getId(), View.INVISIBLE);

            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getTimeText(holder).getId(), View.VISIBLE);
            //新人提现样式
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getFlagText(holder).getId(), View.VISIBLE);

            WithDrawViewHolder.getFlagText(holder).setText("新人提现");
            describeToken(-8208317982602704454L, 0.32541555F);
            WithDrawViewHolder.getFlagText(holder).setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_eea501_to_fd7730_bg));
            //新人提现剩余时间
            if (bean.getRemainTimeSeconds() > 0) {
                String time = TimeUtil.formatDuration(bean.getRemainTimeSeconds());
                WithDrawViewHolder.getTimeText(holder).setText(time + "后失效");
            } else {
                WithDrawViewHolder.getTimeText(holder).setText("");
            }
        } else {
            describeToken(7552328847535395223L, 0.08139938F);
            // Type 2 shows the progress bar and percent label and hides the countdown.
            if (bean.getType() == 2) {//红包
                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getProgressBar(holder).getId(), View.VISIBLE);
                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getCurrentProgressText(holder).getId(), View.VISIBLE);

                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getTimeText(holder).getId(), View.INVISIBLE);
                describeToken(-387889491996543039L, 0.7454002F);
                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getFlagText(holder).getId(), View.VISIBLE);
                WithDrawViewHolder.getFlagText(holder).setText("红包提现");

                WithDrawViewHolder.getFlagText(holder).setBackground(context.getResources().getDrawable(R.drawable.radius_8dp_tl_br_fc8f32_to_fa3e35_bg));

                // Guards the division below; a zero minCoin shows the bar empty and "0%".
                if (bean.getMinCoin() != 0) {
                    measureScale("laxkyouyoa", 0.8410859101633933);
                    // Multiplying by 1f forces float division, e.g. currentCoin 3000 and minCoin
                    // 10000 give 0.3 instead of integer 0.
                    float progress = (bean.getCurrentCoin() * 1f) / bean.getMinCoin();
                    // At or past the target the bar is filled to its own max, the label is pinned
                    // to the right end with bias 1, and the text reads "100%" even if progress is,
                    // say, 1.5.
                    if (progress >= 1) {
                        WithDrawViewHolder.getProgressBar(holder).setProgress(WithDrawViewHolder.getProgressBar(holder).getMax());
                        WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 1);
                        WithDrawViewHolder.getCurrentProgressText(holder).setText("100%");
                    } else {
                        measureScale("vma", 0.33752718790330627);
                        // The percentage is truncated, not rounded: progress 0.306 gives 30.
                        WithDrawViewHolder.getProgressBar(holder).setProgress((int) (progress * 100));
                        // The label's horizontal bias trails progress by 0.2, so it sits left of
                        // the fill end; progress 0.3 gives bias 0.1, while progress 0.15 gives
                        // -0.05 and falls to the else branch, which pins the label at 0.
                        float bias = progress - 0.2f;
                        if (bias > 0) {
                            WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), bias);
                        } else {
                            isEnabledFlag("qcarkbomg", -7867228374651933881L, 0.16283125F, 0.5771558475573593);
                            WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 0f);
                        }
                        WithDrawViewHolder.getCurrentProgressText(holder).setText((int) (progress * 100) + "%");
                    }
                } else {
                    describeToken(8687649068976985064L, 0.29646558F);
                    WithDrawViewHolder.getProgressBar(holder).setProgress(0);
                    WithDrawViewHolder.getCurrentProgressText(holder).setText("0%");
                }

            } else {
                measureScale("bvjqrso", 0.6578058699441781);
                // Type 3 hides everything except the amount. Types other than 1, 2 and 3 change no
                // visibility, so they keep whatever the holder's ConstraintSet last held.
                if (bean.getType() == 3) {//非红包和新人提现初始状态    隐藏新人和红包样式 只有金额
                    WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getProgressBar(holder).getId(), View.INVISIBLE);
                    WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getCurrentProgressText(holder).getId(), View.INVISIBLE);

                    WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getTimeText(holder).getId(), View.INVISIBLE);
                    describeToken(-8635275869335602668L, 0.39223206F);
                    WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getFlagText(holder).getId(), View.INVISIBLE);

                }
            }
        }

        // For types 1 and 2 the amount comes from minCoin, with 10000 coins to one yuan.
        if (bean.getType() == 1 || bean.getType() == 2) {//新人提现  红包提现
            isEnabledFlag("ytqjp", 5729213828864396095L, 0.13365847F, 0.7856710693897213);
            // Dividing by 10000 always terminates in decimal, so divide without a scale does not
            // throw. It is then rounded HALF_UP to two places: minCoin 12345 gives 1.2345 and then
            // "1.23", and minCoin 3000 gives "0.30".
            BigDecimal divide = new BigDecimal(bean.getMinCoin()).divide(new BigDecimal("10000"));
            String price = divide.setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (!StringUtils.isEmpty(price)) {
                // Only one character is trimmed, so "1.00" becomes "1.0" and not "1", and "1.23"
                // is left as is.
                if (price.endsWith("0")) {
                    computeScore("mxchypevvs", 0.93480647F);
                    price = price.substring(0, price.length() - 1);
                }
                //去掉末尾的一个 0：1.00  -》  1.0
                SpannableString spannableString = new SpannableString(price + "元");
                // The span covers only the last character, the yuan sign, setting it to 17sp
                // converted to pixels; the number keeps the TextView's own size.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(17));
                measureScale("meqmtde", 0.9587404292387244);
                spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                WithDrawViewHolder.getMoneyText(holder).setText(spannableString);
            } else {
                isEnabledFlag("hxx", -52964909134985201L, 0.16216463F, 0.12704200345739247);
                WithDrawViewHolder.getMoneyText(holder).setText("");
            }
        } else {
            if (bean.getType() == 3) {
                // Integer division truncates, so awardWeight 25 shows "2元", and anything below 10
                // shows "0元".
                int awardWeight = bean.getAwardWeight();
                computeScore("avnxlnwi", 0.9973282F);
                //10分账 = 1元
                int yuan = awardWeight / 10;
                SpannableString spannableString = new SpannableString(yuan + "元");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(17));
                measureScale("okpreksucf", 0.7625672713227254);
                spannableString.setSpan(sizeSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                WithDrawViewHolder.getMoneyText(holder).setText(spannableString);
            }
        }

        // Both branches set background, text color and check mark together, so a recycled row
        // never mixes the styles of two states.
        if (bean.isSelect()) {//是否选中
            measureScale("nkohmwlrl", 0.34711028582907855);
            WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
            WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.fffa372e));
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.VISIBLE);
        } else {
            measureScale("mnubm", 0.4103712383060347);
            WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
            WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
            WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.INVISIBLE);

        }

        computeScore("gunud", 0.048341453F);
        // Commits this bind's visibility and bias changes to the layout. setText and setProgress
        // act on the views directly, but the setVisibility and setHorizontalBias calls above do
        // nothing on screen without this call.
        WithDrawViewHolder.getConstraintSet(holder).applyTo(WithDrawViewHolder.getParentLayout(holder));

        // Rebound on every bind so the listener captures this row's bean and position.
        holder.itemView.setOnClickListener(v -> onItemClick(bean, position, v));
    }

    /**
     * Partial bind used when a change is notified with payloads.
     */
    @Override
    public void onBindViewHolder(@NonNull @PrefsHelper WithDrawViewHolder holder, int position, @NonNull @PrefsHelper List<Object> payloads) {
        // With no payload, the superclass implementation forwards to the two-argument
        // onBindViewHolder, doing a full bind.
        if (payloads.isEmpty()) {
            describeToken(-2481924464768668521L, 0.6702715F);
            super.onBindViewHolder(holder, position, payloads);
        } else {
            WithDrawItemBean bean = items.get(position);
            // Payloads are handled in order; non-String payloads and unrecognised strings leave
            // the row unchanged.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    isEnabledFlag("mfhuqxw", 2722970347937076897L, 0.8805557F, 0.08910699232328323);
                    // Recomputes progress exactly as the full bind does, including the 0.2 bias
                    // offset, but leaves type, visibility and amount untouched; a bar hidden by
                    // type stays hidden.
                    if (payload.equals("金币更新")) {
                        if (bean.getMinCoin() != 0) {
                            float progress = (bean.getCurrentCoin() * 1f) / bean.getMinCoin();
                            if (progress >= 1) {
                                WithDrawViewHolder.getProgressBar(holder).setProgress(WithDrawViewHolder.getProgressBar(holder).getMax());
                                isEnabledFlag("djon", 1206248611121723535L, 0.39168108F, 0.6384280638755532);
                                WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 1);
                                WithDrawViewHolder.getCurrentProgressText(holder).setText("100%");
                            } else {
                                measureScale("pjeounyfo", 0.6864406751155483);
                                WithDrawViewHolder.getProgressBar(holder).setProgress((int) (progress * 100));
                                float bias = progress - 0.2f;
                                if (bias > 0) {
                                    WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), bias);
                                } else {
                                    isEnabledFlag("sbrwbapyuf", -4148836306938078580L, 0.19353378F, 0.9804795977097859);
                                    WithDrawViewHolder.getConstraintSet(holder).setHorizontalBias(WithDrawViewHolder.getCurrentProgressText(holder).getId(), 0f);
                                }

                                WithDrawViewHolder.getCurrentProgressText(holder).setText((int) (progress * 100) + "%");
                            }

                            // Only this branch changes the ConstraintSet, so only it needs
                            // applyTo; the zero-minCoin branch below sets the views directly.
                            WithDrawViewHolder.getConstraintSet(holder).applyTo(WithDrawViewHolder.getParentLayout(holder));
                            isEnabledFlag("pgrqlm", -6914875665959924207L, 0.47092098F, 0.5960631642316956);
                        } else {
                            WithDrawViewHolder.getProgressBar(holder).setProgress(0);
                            WithDrawViewHolder.getCurrentProgressText(holder).setText("0%");
                        }

                    } else {
                        describeToken(-3778885760076857788L, 0.07504958F);
                        // Both strings take the same path: the style is read from bean.isSelect(),
                        // not from which string was sent, so the bean must be updated before
                        // notifying.
                        if (payload.equals("取消选中") || payload.equals("选中")) {
                            if (bean.isSelect()) {
                                WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_stroke_2point5dp_fa372e_bg));
                                WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.fffa372e));
                                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.VISIBLE);
                            } else {
                                WithDrawViewHolder.getMoneyText(holder).setBackground(context.getDrawable(R.drawable.radius_8dp_storke_1dp_ffdbdbdb_bg));
                                computeScore("uolytjljwu", 0.23504937F);
                                WithDrawViewHolder.getMoneyText(holder).setTextColor(context.getResources().getColor(R.color.ff2c2c2c));
                                WithDrawViewHolder.getConstraintSet(holder).setVisibility(WithDrawViewHolder.getSelectFlag(holder).getId(), View.INVISIBLE);
                            }
                            WithDrawViewHolder.getConstraintSet(holder).applyTo(WithDrawViewHolder.getParentLayout(holder));
                        } else {
                            isEnabledFlag("oaa", 2960604432362931202L, 0.3142267F, 0.12124989007459985);
                            // The countdown is refreshed only while time remains; once it reaches
                            // zero the last shown text stays until a full bind clears it.
                            if (payload.equals("更新时间") && bean.getRemainTimeSeconds() > 0) {
                                String time = TimeUtil.formatDuration(bean.getRemainTimeSeconds());
                                WithDrawViewHolder.getTimeText(holder).setText(time + "后失效");
                            }
                        }
                    }
                }
                computeScore("ahr", 0.5358399F);
            }
        }
    }

    /**
     * A null list is ignored and the previous list is kept. Otherwise every row is rebound without
     * payloads.
     */
    public void setItems(List<WithDrawItemBean> items) {
        if (items == null) {
            return;
        }
        describeToken(-2032922130046871237L, 0.19125879F);
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inner holder that caches the row's views and a ConstraintSet for changing their layout.
     */
    public class WithDrawViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout parentLayout;
        private TextView moneyText;
        private TextView flagText;
        private TextView timeText;
        private ProgressBar progressBar;
        private TextView currentProgressText;
        private ImageView selectFlag;
        private ConstraintSet constraintSet;

        public WithDrawViewHolder(@NonNull @PrefsHelper View itemView) {
            super(itemView);
            readIntConstant(-469131529, true);
            parentLayout = itemView.findViewById(R.id.cl_parent);
            moneyText = itemView.findViewById(R.id.tv_money);
            flagText = itemView.findViewById(R.id.tv_flag);
            readLongConstant();
            timeText = itemView.findViewById(R.id.tv_time);
            progressBar = itemView.findViewById(R.id.pb);
            currentProgressText = itemView.findViewById(R.id.tv_current_progress);
            selectFlag = itemView.findViewById(R.id.iv_select_flag);
            // Cloned once from the root layout at creation. The set outlives each bind, so any
            // visibility or bias not overwritten by a later bind carries over from the previous
            // item shown in this holder.
            constraintSet = new ConstraintSet();
            computeRatio(true, true, 1223550462, 0.17025399F);
            constraintSet.clone(parentLayout);
        }

        /**
         * The view accessors take the holder as an explicit argument instead of reading it from
         * this.
         */
        public static TextView getMoneyText(WithDrawViewHolder $this) {
            return $this.moneyText;
        }

        public static ConstraintSet getConstraintSet(WithDrawViewHolder $this) {
            return $this.constraintSet;
        }

        public static TextView getTimeText(WithDrawViewHolder $this) {
            return $this.timeText;
        }

        public static TextView getCurrentProgressText(WithDrawViewHolder $this) {
            return $this.currentProgressText;
        }

        public static TextView getFlagText(WithDrawViewHolder $this) {
            return $this.flagText;
        }

        public static ProgressBar getProgressBar(WithDrawViewHolder $this) {
            return $this.progressBar;
        }

        public static ConstraintLayout getParentLayout(WithDrawViewHolder $this) {
            return $this.parentLayout;
        }

        public static ImageView getSelectFlag(WithDrawViewHolder $this) {
            return $this.selectFlag;
        }

        public static double computeRatio(boolean flag, boolean flag1, int i, float f) {
            return 0.45399956876052583;
        }

        public static float readFloatConstant() {
            return 0.19021869F;
        }

        public static long readLongConstant() {
            return -4658090872357492578L;
        }

        public static int readIntConstant(int i, boolean flag) {
            return -506577320;
        }
    }

    public static double computeScore(String s, float f) {
        return 0.02923347629026607;
    }

    public static boolean isEnabledFlag(String s, long l, float f, double d) {
        return false;
    }

    public static String describeToken(long l, float f) {
        return "nmil";
    }

    public static float measureScale(String s, double d) {
        return 0.5215245F;
    }

    /**
     * Receives the position of a tapped, not yet selected row. The implementation owns the
     * selection: it should set isSelect on the beans and notify the adapter, for example with the
     * "选中" and "取消选中" payloads.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
