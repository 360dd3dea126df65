/*
 * Renders one cell per daily check-in entry and runs the check-in request when today's pending
 * cell is tapped. setCheckinData supplies the entry list and signedCount, and signedCount minus
 * one marks today's position; the bind, attach and detach callbacks all read these two fields. A
 * successful check-in marks the entry as signed, triggers a partial rebind through a string
 * payload, stops the pulsing animation and shows a reward dialog. It also posts a FEED_COUNT bus
 * event, records a statistic and notifies the listener. Today's unsigned cell pulses while it is
 * attached to the window, and the pulse stops when the cell is detached or signed.
 */
package cn.evrizo.raise_chicken_lib.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NotNull;

import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.FeedTipDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import quaranex.ObserverHub;
import quaranex.QuaraNexApi;

import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {

    private List<MissionBean.CheckinBean.ListBean> checkinList;
    private SignListener listener;
    private FragmentManager fragmentManager;
    /**
     * Today's position is this value minus one, so a value of 3 makes position 2 (shown as the
     * third day) today's cell, and 0 matches no position.
     */
    private int signedCount;
    private Context context;
    /**
     * Fixed pixel width applied to every cell at bind time so that five cells share the screen
     * width.
     */
    private int itemWidth;

    public SignAdapter(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        // Subtracts four 12dp gaps and 20dp of padding, then splits the rest five ways with
        // integer division; for example, 1080px at density 3 gives (1080 - 144 - 60) / 5 = 175.
        itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 4 - SizeUtils.dp2px(20)) / 5;
    }

    @NonNull
    @NotNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item, parent, false);
        SignViewHolder holder = new SignViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignViewHolder holder, int position) {
        // The cast relies on the item being hosted by a RecyclerView, and the width overrides the
        // inflated layout's width on every bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        if (null != checkinList) {
            MissionBean.CheckinBean.ListBean listBean = checkinList.get(position);
            if (listBean != null) {
                // Today's cell gets its own styling because its feedText, not signStatusText, is
                // the view the user taps.
                if (position == signedCount - 1) //今天哪天
                {
                    holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                    if (listBean.isIscheckin()) //以签过
                    {
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                        holder.signStatusText.setVisibility(View.VISIBLE);
                        holder.feedText.setVisibility(View.INVISIBLE);
                        holder.dayText.setAlpha(1);
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                        holder.signStatusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.signStatusText.setTextSize(16);
                        holder.signStatusText.setText(context.getResources().getString(R.string.has_brought));
                    } else {
                        // Today's cell is still unsigned, so feedText shows the feed amount; this
                        // is the view that onViewAttachedToWindow makes pulse.
                        holder.signedIcon.setVisibility(View.GONE);
                        holder.feedIcon.setAlpha(1f);
                        holder.dayText.setAlpha(0.7f);
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                        holder.signStatusText.setVisibility(View.GONE);
                        holder.feedText.setVisibility(View.VISIBLE);
                        holder.feedText.setText(String.format(context.getResources().getString(R.string.getNumberPart), listBean.getFeed()));
                    }
                } else {
                    // For any other day, feedText stays hidden and signStatusText carries either
                    // the signed label or the feed count.
                    holder.feedText.setVisibility(View.INVISIBLE);
                    holder.signStatusText.setVisibility(View.VISIBLE);
                    holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                    if (listBean.isIscheckin()) //以签过
                    {
                        holder.signedIcon.setVisibility(View.VISIBLE);
                        holder.feedIcon.setAlpha(0.6f);
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.dayText.setAlpha(1);
                        holder.signStatusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                        holder.signStatusText.setTextSize(16);
                        holder.signStatusText.setText(context.getResources().getString(R.string.has_brought));
                    } else {
                        // Every branch sets the same properties, such as alpha, color, size and
                        // visibility, because a recycled holder still carries whatever the
                        // previous position set.
                        holder.signedIcon.setVisibility(View.GONE);
                        holder.feedIcon.setAlpha(1f);
                        holder.dayText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                        holder.dayText.setAlpha(0.7f);
                        holder.signStatusText.setTextColor(context.getResources().getColor(R.color.ffffffff));
                        holder.signStatusText.setTextSize(18);
                        holder.signStatusText.setText(String.format(context.getResources().getString(R.string.feedCount), listBean.getFeed()));
                    }
                }
                // The click action is replaced on every bind so the lambda captures the entry for
                // the current position rather than an earlier one.
                QfqFunctionUtil.setClickEvent(holder.feedText, () -> {
                    onSignClicked(holder, listBean);
                });
            }
        }

    }

    private void onSignClicked(SignViewHolder holder, MissionBean.CheckinBean.ListBean listBean) {
        checkIn(holder, listBean);
    }

    private void checkIn(SignViewHolder holder, MissionBean.CheckinBean.ListBean listBean) {
        QuaraNexApi.getInstance().checkIn(new ObserverHub() {
            @Override
            public void onSuccess(Object result) {
                // The entry is marked before the list is notified, so any later full rebind or
                // attach check sees it as signed.
                listBean.setIscheckin(true);

                int position = checkinList.indexOf(listBean);
                // This payload string must equal the one tested in the three-argument
                // onBindViewHolder, or the partial refresh will not apply.
                notifyItemChanged(position, "刷新签到信息");

                // The holder may have been recycled to another position while the request was
                // running, so its animation is cleared only if it still shows this entry.
                if (holder.getAdapterPosition() == position) {
                    clearViewAnimation(holder.feedText);
                }
                FeedTipDialogFragment dialog = new FeedTipDialogFragment(listBean.getFeed(), false);
                // The dialog is shown only when a fragment manager was given and it has not been
                // destroyed, so a success arriving after the host is gone shows nothing.
                if (!dialog.isAdded() && fragmentManager != null && !fragmentManager.isDestroyed()) {
                    dialog.show(fragmentManager, "getFeedTipsDialogFragment");
                }

                // Subscribers receive the amount of feed this check-in awarded.
                EventBus.getDefault().post(new BusEvent("FEED_COUNT", listBean.getFeed()));

                QfqStatistics.create("chickenGetFodder").params("chicken_getfodder_number", listBean.getFeed()).params("chicken_getfodder_source","签到").send();
                if (listener != null) {
                    listener.onSignDismiss();
                }
            }

            @Override
            public void onFail(String msg) {
                // Empty or null failure messages produce no toast.
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showShort("" + msg);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == checkinList ? 0 : checkinList.size();
    }

    /**
     * signedCount is stored even when the list is null, but only a non-null list replaces the data
     * and refreshes all cells.
     */
    public void setCheckinData(int signedCount, List<MissionBean.CheckinBean.ListBean> list) {
        this.signedCount = signedCount;
        if (null != list) {
            checkinList = list;
            notifyDataSetChanged();
        }
    }

    public void playScaleAnimation(SignViewHolder holder) {
        if (holder.feedText == null) {
            return;
        }
        // Clearing first stops animations from stacking when the same holder is attached several
        // times.
        clearViewAnimation(holder.feedText);
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.scale_12_to_10);
        animation.setRepeatMode(Animation.REVERSE);
        // Reverse mode with infinite repeats makes the text pulse back and forth until
        // clearViewAnimation is called.
        animation.setRepeatCount(Animation.INFINITE);
        holder.feedText.startAnimation(animation);
    }

    /**
     * Cancels any running animation, then detaches it, so the view returns to its unanimated
     * state.
     */
    public void clearViewAnimation(View view){
        if (view == null){
            return;
        }
        if (view.getAnimation() != null){
            view.getAnimation().cancel();
        }
        view.clearAnimation();
        view.setAnimation(null);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull @NotNull SignViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder == null){
            return;
        }
        // Only today's unsigned cell pulses; every other attached cell is cleared because a
        // recycled holder may still carry the pulse from today's position.
        if (holder.getAdapterPosition() == signedCount -1) {
            MissionBean.CheckinBean.ListBean listBean = checkinList.get(holder.getAdapterPosition());
            if (listBean == null) {
                return;
            }

            if (!listBean.isIscheckin()) {
                playScaleAnimation(holder);
            } else {
                clearViewAnimation(holder.feedText);
            }
        } else {
            clearViewAnimation(holder.feedText);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull SignViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder == null){
            return;
        }
        // The pulse is stopped when the cell leaves the window, and it restarts on the next attach
        // if still applicable.
        clearViewAnimation(holder.feedText);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SignViewHolder holder, int position, @NonNull @NotNull List<Object> payloads) {
        // A non-empty payload list means a partial update. An empty one goes to super, which falls
        // back to the two-argument onBindViewHolder for a full bind.
        if (payloads != null && payloads.size() > 0) {
            if (null != checkinList) {
                MissionBean.CheckinBean.ListBean listBean = checkinList.get(position);
                for (Object payload : payloads) {
                    // partial refresh after a successful check-in
                    if ((payload instanceof String) && ((String) payload).equals("刷新签到信息")) {
                        {
                            // The marker payload applies the signed styling directly, matching the
                            // full bind's signed branch without resetting the click action.
                            holder.signStatusText.setVisibility(View.VISIBLE);
                            holder.feedText.setVisibility(View.INVISIBLE);
                            holder.dayText.setText(String.format(context.getResources().getString(R.string.day), position + 1));
                            holder.dayText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                            holder.dayText.setAlpha(1);
                            holder.signStatusText.setTextColor(context.getResources().getColor(R.color.ff0b760a));
                            holder.signStatusText.setTextSize(16);
                            holder.signStatusText.setText(context.getResources().getString(R.string.has_brought));
                            holder.signedIcon.setVisibility(View.VISIBLE);
                            holder.feedIcon.setAlpha(0.6f);
                        }
                    }
                }

            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public void setListener(SignListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the cell's child views once per inflated item so that binding does not repeat the
     * lookups.
     */
    public class SignViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage;
        private ImageView feedIcon;
        private ImageView signedIcon;
        private TextView dayText;
        private TextView signStatusText;
        private TextView feedText;

        public SignViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_bg);
            feedIcon = itemView.findViewById(R.id.iv_feed_icon);
            signedIcon = itemView.findViewById(R.id.iv_signed);
            dayText = itemView.findViewById(R.id.tv_day);
            signStatusText = itemView.findViewById(R.id.tv_sign_status);
            feedText = itemView.findViewById(R.id.tv_get_feed);
        }
    }

    /**
     * The adapter calls onSignDismiss after each successful check-in, once the dialog has been
     * requested and the event posted.
     */
    public interface SignListener {
        void onSignClick(Rect rect, boolean isTodaySign);

        void onSignDismiss();
    }

    public void reset() {

    }
}
