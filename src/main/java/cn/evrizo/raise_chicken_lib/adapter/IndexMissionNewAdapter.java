/*
 * Binds a list of IndexMissionData items into item_index_mission rows of a RecyclerView, each with
 * an icon, a description line and a status button. Type 1 rows show a progress bar and a percent
 * label, placed through a per-holder ConstraintSet; type 2 rows hide the progress group and show
 * fixed text instead. The status button's text and background are picked from the item's status
 * code and type, and tapping it goes through handleMissionClick to a toast or one of three dialog
 * activities. No rows appear until setMissions supplies a list, and a "更新时间" payload refreshes
 * only the status button.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import app.util3.TimeUtil;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IndexMissionNewAdapter extends RecyclerView.Adapter<IndexMissionNewAdapter.IndexMissionNewViewHolder> {
    /**
     * Used for colour and drawable lookups and to start the dialog activities from clicks.
     */
    private Context context;
    /**
     * Holds the caller's list by reference and stays null until setMissions is called.
     */
    private List<IndexMissionData> missions;

    private static final String TAG = "IndexMissionNewAdapter";

    public IndexMissionNewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public IndexMissionNewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_mission, parent, false);
        return new IndexMissionNewViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull IndexMissionNewViewHolder holder, int position) {
        // Each bind rebuilds the row from the item; the holder's ConstraintSet carries state over
        // from earlier binds, so types other than 1 and 2 keep whatever progress-group visibility
        // the recycled holder last had.
        IndexMissionData indexMissionData = missions.get(position);

        //图标
        holder.icon.setImageResource(indexMissionData.getIconRes());
        if (indexMissionData.getType() == 1) {
            holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.VISIBLE);
            Log.e(TAG, "currentProgress--->" + indexMissionData.getCurrentProgress());
            Log.e(TAG, "totalProgress--->" + indexMissionData.getTotalProgress());

            // The int cast drops any fraction, so a ratio of 0.756 gives 75.
            int currentPercent = (int) (indexMissionData.getCurrentProgress() / indexMissionData.getTotalProgress() * 100);
            Log.e(TAG, "currentPercent--->" + currentPercent);
            holder.content.setText("满100%必可提现");

            //进度
            if (currentPercent >= 100) {
                //进度已经满
                holder.progressBar.setProgress(holder.progressBar.getMax());
                // Clamping makes the label and the bias below use at most 100, even when current
                // progress passes the total.
                currentPercent = 100;
                // Chick data keeps the generic text set above; other items get the amount,
                // computed as total / 10000 rounded half-up to two decimals.
                if (!indexMissionData.isChickData()) {
                    String s = new BigDecimal(indexMissionData.getTotalProgress()).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString();
                    if (!StringUtils.isEmpty(s) && s.endsWith("0")) {
                        // Only one trailing zero is removed, so a total of 50000 gives "5.00" then
                        // "5.0", and 12340 gives "1.234" rounded to "1.23" with nothing removed.
                        s = s.substring(0, s.length() - 1);
                    }
                    String tip = "可提现" + s + "元";
                    SpannableString spannableString = new SpannableString(tip);
                    if (!StringUtils.isEmpty(s)) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e));
                        // The span starts after the three-character prefix and covers the amount,
                        // so "5.0" is coloured at indices 3 to 6.
                        spannableString.setSpan(foregroundColorSpan, 3, s.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    holder.content.setText(spannableString);
                }

            } else {
                holder.progressBar.setProgress(currentPercent);
            }

            //百分比
            holder.percent.setText(currentPercent + "%");
            // Keeps the percent label between bias 0 and 0.8 so it follows the bar without running
            // off the end: 50% gives 0.3, 10% gives 0 and 100% gives 0.8.
            float percentBias = Math.min(Math.max((currentPercent / 100f - 0.2f), 0f), 0.8f);
            // Visibility and bias are only staged in the ConstraintSet here and take effect when
            // applyTo runs below.
            holder.constraintSet.setHorizontalBias(holder.percent.getId(), percentBias);

        } else if (indexMissionData.getType() == 2) {
            holder.constraintSet.setVisibility(holder.progressGroup.getId(), View.GONE);

            SpannableString s = new SpannableString("答题领10元");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.fffb323e));
            // Indices 3 to 5 colour the two digits of the amount.
            s.setSpan(foregroundColorSpan, 3, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.content.setText(s);
        }
        // Pushes the staged visibility and bias onto the row layout; without it the progress group
        // and label position would not change.
        holder.constraintSet.applyTo(holder.itemLayout);

        // Status 2 with a type other than 2, and status 4 with a type other than 1, set nothing,
        // so the recycled view keeps its previous text and background.
        if (indexMissionData.getStatus() == 1) {
            if (indexMissionData.getType() == 1) {
                holder.status.setText("去提现");
            } else if (indexMissionData.getType() == 2) {
                holder.status.setText("去领钱");
            }
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffffb021_to_fffb8816_bg, null));
        } else if (indexMissionData.getStatus() == 2) {
            if (indexMissionData.getType() == 2) {
                String info = TimeUtil.formatDuration(indexMissionData.getFreezeseconds());
                holder.status.setText(info + "\n后可领");
                holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
            }
        } else if (indexMissionData.getStatus() == 3) {
            holder.status.setText("已完成");
            holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
        } else if (indexMissionData.getStatus() == 4) {
            if (indexMissionData.getType() == 1) {
                holder.status.setText("立即提现");
                holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ff9e37_to_ff5721_bg, null));
            }
        }

        // The lambda captures the item bound now; a later payload-only bind does not replace it.
        QfqFunctionUtil.setClickEvent(holder.status, () -> {
            handleMissionClick(indexMissionData);
        });

    }

    @Override
    public void onBindViewHolder(@NonNull IndexMissionNewViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; a non-empty list only acts on the "更新时间"
        // string, and any other payload is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    if (payload.equals("更新时间")) {
                        // Repeats the status-button rules of the full bind, leaving icon,
                        // description, progress and click handler as they were, so a ticking
                        // countdown for status 2 can be redrawn cheaply.
                        IndexMissionData indexMissionData = missions.get(position);
                        if (indexMissionData.getStatus() == 1) {
                            if (indexMissionData.getType() == 1) {
                                holder.status.setText("去提现");
                            } else if (indexMissionData.getType() == 2) {
                                holder.status.setText("去领钱");
                            }
                            holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffffb021_to_fffb8816_bg, null));
                        } else if (indexMissionData.getStatus() == 2) {
                            if (indexMissionData.getType() == 2) {
                                String info = TimeUtil.formatDuration(indexMissionData.getFreezeseconds());
                                holder.status.setText(info + "\n后可领");
                                holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
                            }
                        } else if (indexMissionData.getStatus() == 3) {
                            holder.status.setText("已完成");
                            holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ffcecece_to_ffb1b1b1_bg, null));
                        } else if (indexMissionData.getStatus() == 4) {
                            if (indexMissionData.getType() == 1) {
                                holder.status.setText("立即提现");
                                holder.status.setBackground(context.getResources().getDrawable(R.drawable.radius_19dp_ff9e37_to_ff5721_bg, null));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reporting zero while missions is null keeps RecyclerView from calling onBindViewHolder,
        // which would otherwise fail on missions.get.
        return missions == null ? 0 : missions.size();
    }

    public void setMissions(List<IndexMissionData> missions) {
        this.missions = missions;
        // A full refresh, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    public class IndexMissionNewViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView content;
        public ProgressBar progressBar;
        public TextView percent;
        public ImageView redPacketIcon;
        public Group progressGroup;
        public TextView status;
        public ConstraintLayout itemLayout;
        /**
         * Each holder keeps its own ConstraintSet cloned from its layout, so visibility and bias
         * edits in one row do not reach others.
         */
        public ConstraintSet constraintSet;

        public IndexMissionNewViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            content = itemView.findViewById(R.id.tv_content);
            progressBar = itemView.findViewById(R.id.pb);
            percent = itemView.findViewById(R.id.tv_percent);
            redPacketIcon = itemView.findViewById(R.id.iv_red_packet_icon);
            progressGroup = itemView.findViewById(R.id.pb_group);
            status = itemView.findViewById(R.id.tv_status);

            itemLayout = itemView.findViewById(R.id.cl_item);

            constraintSet = new ConstraintSet();
            // Cloning captures the layout's constraints at creation; binds then edit this copy and
            // apply it back.
            constraintSet.clone(itemLayout);
        }
    }

    /**
     * Routes by status first: 3 shows a rest toast, 1 opens the extra-red-packet or answer dialog
     * by type, 2 toasts the remaining freeze time, and 4 opens the withdraw dialog; other status
     * values do nothing.
     */
    private void handleMissionClick(IndexMissionData chikenMissionNewBean) {
        if (chikenMissionNewBean.getStatus() == 3) {
            ToastUtils.showShort("休息一下吧，明天可继续领");
        } else if (chikenMissionNewBean.getStatus() == 1) {
            if (chikenMissionNewBean.getType() == 1) {
                Intent intent = new Intent(context, ExtraRedPacketActivityDialog.class);
                context.startActivity(intent);
            } else if (chikenMissionNewBean.getType() == 2) {
                //答题
                Intent intent = new Intent(context, AnswerAwardActivityDialog.class);
                context.startActivity(intent);
            }
        } else if (chikenMissionNewBean.getStatus() == 2) {
            //显示计时时间
            ToastUtils.showShort(TimeUtil.formatDuration(chikenMissionNewBean.getFreezeseconds()) + "后可领");
        } else if (chikenMissionNewBean.getStatus() == 4) {
            Intent intent = new Intent(context, WithDrawActivityDialog.class);
            context.startActivity(intent);
        }
    }
}
