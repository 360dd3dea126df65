/*
 * Shows the home-screen mission rows in a RecyclerView and routes taps on each row's status
 * button. Type 1 rows show a withdrawal progress bar driven by coins or weight, and type 2 rows
 * show a fixed quiz reward. The status code, from 1 to 4, picks the button text, background and
 * tap action. setMissions stores the list and redraws, and onBindViewHolder edits each holder's
 * cloned ConstraintSet and applies it to the row. Taps go to handleClick, which opens a dialog
 * activity through the weakly held context or shows a toast. setChickBean supplies the weights
 * passed to the quiz dialog.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.ExtraRedPacketActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.IndexMissionBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.util3.TimeUtil;

import annotation.NotNull;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * desc: 首页任务说明
 */
public class IndexMissionAdapter extends RecyclerView.Adapter<IndexMissionAdapter.IndexMissionViewHolder> {
    /**
     * Held weakly so the adapter does not keep the context alive; bind and click call
     * context.get() directly, so they need the context to still exist.
     */
    private WeakReference<Context> context;
    private List<IndexMissionBean> missions;
    private IndexDataBean.ChickBean chickBean;

    public IndexMissionAdapter(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public int getItemCount() {
        // Stays null until the first non-null setMissions call, so the list shows zero rows until
        // then.
        return missions == null ? 0 : missions.size();
    }

    public void setMissions(List<IndexMissionBean> missions) {
        // A null list is ignored and the previous list is kept; an empty list is accepted and
        // clears the rows.
        if (missions == null) {
            return;
        }

        this.missions = missions;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public IndexMissionViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_mission, parent, false);

        return new IndexMissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull IndexMissionViewHolder holder, int position) {
        IndexMissionBean bean = missions.get(position);

        holder.icon.setImageResource(bean.getResIcon());

        // For any other type the group keeps whatever visibility the recycled holder's constraint
        // set last had.
        if (bean.getType() == 1) {
            holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.VISIBLE);
        } else if (bean.getType() == 2) {
            holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.GONE);
        }
        // Applied here so the visibility change takes effect even for type 2 rows, which skip the
        // later apply.
        holder.constraintSet.applyTo(holder.itemLayout);


        if (bean.getType() == 1) {
            // A non-zero minCoin selects coin progress; otherwise progress is measured by weight.
            if (bean.getMinCoin() != 0) {
                // Float casts avoid integer division, e.g. currentCoin 3000 and minCoin 10000 give
                // 0.3, so coinPercent is 30.
                float coinPercentFloat = (float) bean.getCurrentCoin() / (float) bean.getMinCoin();
                int coinPercent = (int) (coinPercentFloat * 100);

                if (coinPercent >= 100) {
                    holder.progressBar.setProgress(holder.progressBar.getMax());
                    holder.percent.setText("100%");


                    // At 100% the label is pinned at a fixed bias of 0.8 instead of following the
                    // bar.
                    holder.constraintSet.setHorizontalBias(holder.percent.getId(), 0.8f);

                    // Converts minCoin to yuan with two decimals, e.g. 5000 becomes "0.50" and
                    // then "0.5"; 10000 becomes "1.00" and then "1.0", because only one trailing
                    // zero is removed.
                    String remain = new BigDecimal(bean.getMinCoin()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
                    if (!StringUtils.isEmpty(remain) && remain.endsWith("0")) {
                        remain = remain.substring(0, remain.length() - 1);
                    }

                    String content2 = "可提现" + remain + "元";
                    SpannableString sp = new SpannableString(content2);

                    if (!StringUtils.isEmpty(remain)) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.get().getResources().getColor(R.color.fffb323e));
                        // The span starts at index 3, right after the three-character prefix, and
                        // covers exactly the amount digits, e.g. 3 to 6 for "0.5".
                        sp.setSpan(foregroundColorSpan, 3, remain.length() + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    holder.content.setText(sp);
                } else {
                    holder.progressBar.setProgress(coinPercent);
                    holder.percent.setText(coinPercent + "%");
                    // The label's bias trails the fill by 0.2 so it sits just left of the bar's
                    // end, e.g. 30% gives 0.1, while 15% gives -0.05, which is clamped to 0.
                    float weiyi = (coinPercent / 100.0f) - 0.2f;
                    holder.constraintSet.setHorizontalBias(holder.percent.getId(), weiyi > 0 ? weiyi : 0);

                    holder.content.setText("满100%必可提现");
                }

            } else {
                // With awardWeight 0 the float division gives Infinity, which casts to
                // Integer.MAX_VALUE and is then capped to 100, or NaN for 0/0, which casts to 0.
                int weightPercent = (int) ((float) bean.getCurrentWeight() / bean.getAwardWeight() * 100);

                // Caps overshoot, e.g. a 120% weight ratio shows as 100%.
                weightPercent = Math.min(weightPercent, 100);
                holder.progressBar.setProgress(weightPercent);
                holder.percent.setText(weightPercent + "%");


                float weiyi = (weightPercent / 100.0f) - 0.2f;
                if (weiyi > 0) {
                    holder.constraintSet.setHorizontalBias(holder.percent.getId(), weiyi);
                } else {
                    holder.constraintSet.setHorizontalBias(holder.percent.getId(), 0);
                }

                holder.content.setText("满100%必可提现");
            }

            // A second apply is needed because the bias edits above were made after the first
            // apply.
            holder.constraintSet.applyTo(holder.itemLayout);

        } else if (bean.getType() == 2) {
            SpannableString sp = new SpannableString("答题领10元");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.get().getResources().getColor(R.color.fffb323e));
            // Indices 3 to 5 color the "10" in the fixed text.
            sp.setSpan(foregroundColorSpan, 3, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.content.setText(sp);
        }


        // Combinations not handled here, such as status 2 on type 1, leave the text and background
        // the recycled holder showed before.
        if (bean.getStatus() == 1) {
            if (bean.getType() == 1) {
                holder.status.setText("去提现");
                holder.status.setBackground(context.get().getResources().getDrawable(R.drawable.radius_19dp_ffffb021_to_fffb8816_bg, null));
            } else if (bean.getType() == 2) {
                holder.status.setText("去领钱");
                holder.status.setBackground(context.get().getResources().getDrawable(R.drawable.radius_19dp_ffffb021_to_fffb8816_bg, null));
            }
        } else if (bean.getStatus() == 2) {//冻结时间
            if (bean.getType() == 2) {
                // The remaining freeze time is shown above "后可领" on two lines of the button.
                String timeStr = TimeUtil.formatDuration(bean.getFreezeseconds());
                holder.status.setText(timeStr + "\n后可领");
                holder.status.setBackground(context.get().getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
            }
        } else if (bean.getStatus() == 3) {//已完成
            holder.status.setText("已完成");
            holder.status.setBackground(context.get().getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
        } else if (bean.getStatus() == 4) {
            if (bean.getType() == 1) {
                holder.status.setText("立即提现");
                holder.status.setBackground(context.get().getResources().getDrawable(R.drawable.radius_19dp_ff9e37_to_ff5721_bg, null));
            }
        }

        // The listener is rebound on every bind and captures this position's bean, so a recycled
        // holder acts on its current row.
        QfqFunctionUtil.setClickEvent(holder.status, () -> handleClick(bean));
    }

    private void handleClick(IndexMissionBean missionBean) {
        // Status 3 stops here for both types, showing a toast and opening nothing.
        if (missionBean.getStatus() == 3) {
            ToastUtils.showShort("休息一下吧，明天可继续领");

            return;
        }


        if (missionBean.getType() == 1) {//提现相关
            if (missionBean.getStatus() == 1) {//进度条弹框
                Intent intent = new Intent(context.get(), ExtraRedPacketActivityDialog.class);

                // Mirrors the bar calculation: the coin ratio is used when minCoin is positive,
                // else the weight ratio when awardWeight is positive, else 0; e.g. 2500 of 10000
                // coins sends 25.
                int percent = 0;
                if (missionBean.getMinCoin() > 0) {
                    int maxCoin=missionBean.getMinCoin();
                    int currentCoin= missionBean.getCurrentCoin();
                    float coinPercentFloat = (float) currentCoin / (float) maxCoin;

                    percent = (int) (coinPercentFloat * 100);
                } else if (missionBean.getAwardWeight() > 0) {

                    float currentWeight=(float) missionBean.getCurrentWeight();
                    int maxWeight=missionBean.getAwardWeight();
                    float weightPercentFloat =currentWeight / (float) maxWeight;

                    percent = (int) (weightPercentFloat * 100);
                }

                // Capped at 100 so overshoot such as 130% is sent as 100.
                intent.putExtra("percent", Math.min(percent, 100));
                intent.putExtra("remain", missionBean.getRemain());
                context.get().startActivity(intent);
            } else if (missionBean.getStatus() == 4) {//体现弹框
                // Status 4 opens the withdrawal dialog with no extras.
                Intent intent = new Intent(context.get(), WithDrawActivityDialog.class);
                context.get().startActivity(intent);

            }
        } else if (missionBean.getType() == 2) {//答题领钱
            if (missionBean.getStatus() == 1) {//答题
                Intent intent = new Intent(context.get(), AnswerAwardActivityDialog.class);
                // The weights are added only after setChickBean has supplied a value; otherwise
                // the dialog starts without these extras.
                if (chickBean != null) {
                    intent.putExtra("currentWeight", chickBean.getWeight());
                    intent.putExtra("awardWeight", chickBean.getAwardweight());
                }
                context.get().startActivity(intent);
            } else if (missionBean.getStatus() == 2) {//答题冻结时间
                // A frozen quiz shows its remaining wait as a toast instead of opening a dialog.
                String timeStr = TimeUtil.formatDuration(missionBean.getFreezeseconds());
                ToastUtils.showShort(timeStr + "后可领");
            }
        }
    }

    /**
     * Does not redraw; only later taps on quiz rows read this value.
     */
    public void setChickBean(IndexDataBean.ChickBean chickBean) {
        this.chickBean = chickBean;
    }

    /**
     * Caches the row's views once, so binding does not repeat findViewById lookups.
     */
    public static class IndexMissionViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private ImageView redPacketIcon;
        private TextView content;
        private ProgressBar progressBar;
        private TextView percent;
        private TextView status;
        private Group progressGroup;
        private ConstraintLayout itemLayout;
        private ConstraintSet constraintSet;

        public IndexMissionViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            content = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.pb);
            percent = itemView.findViewById(R.id.tv_percent);
            redPacketIcon = itemView.findViewById(R.id.iv_red_packet_icon);
            status = itemView.findViewById(R.id.tv_status);
            progressGroup = itemView.findViewById(R.id.pb_group);

            itemLayout = itemView.findViewById(R.id.cl_item);

            // Cloned once from the row layout, so the set carries earlier visibility and bias
            // edits across rebinds until each bind overwrites them and applies it again.
            constraintSet = new ConstraintSet();
            constraintSet.clone(itemLayout);
        }

        /**
         * Static accessors expose the holder's private views to callers outside the holder.
         */
        public static TextView getPercent(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.percent;
        }

        public static Group getProgressGroup(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.progressGroup;
        }

        public static ConstraintLayout getItemLayout(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.itemLayout;
        }

        public static ConstraintSet getConstraintSet(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.constraintSet;
        }

        public static ProgressBar getProgressBar(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.progressBar;
        }

        public static ImageView getIcon(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.icon;
        }

        public static TextView getStatus(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.status;
        }

        public static TextView getContent(IndexMissionViewHolder indexMissionViewHolder) {
            return indexMissionViewHolder.content;
        }
    }
}
