/*
 * Shows a list of remittance-process steps in a RecyclerView, each row being a status icon beside
 * a line of text. setBeans installs the list and redraws every row. The two-argument
 * onBindViewHolder sets text, text colour, icon and a spinning animation from each bean's status
 * (0, 1 or 2). The payload overload, reached through notifyItemChanged(position, payload), redoes
 * only the part named by a String key, so a caller can refresh one step without a full rebind.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.new_comer.RemitProcessBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;

public class RemitProcessAdapter extends RecyclerView.Adapter<RemitProcessAdapter.RemitViewHolder> {


    /**
     * Kept by reference as passed to setBeans. It stays null until then, and getItemCount reports
     * 0 rows while it is null.
     */
    private List<RemitProcessBean> beans;
    private int currentIndex = 0;

    /**
     * A weak reference does not keep the context alive. Every bind reads it back to get colours
     * and to load the rotation animation.
     */
    public RemitProcessAdapter(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @PrefsHelper RemitViewHolder holder, int position, @NonNull @PrefsHelper List<Object> payloads) {
        // An empty payload list means a full rebind; the super call routes it to the two-argument
        // overload below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Several payloads can arrive together when notifications are merged, so each one is
            // applied in turn. Non-String payloads and unknown keys are ignored.
            RemitProcessBean bean = beans.get(position);
            for(Object payload : payloads) {
                if (payload instanceof String) {
                    // The "更新进度" key redoes text, colour, icon and animation, just like a full
                    // bind, except that the spinner turns every 500 ms instead of every 750 ms.
                    if ( payload.equals("更新进度")) {
                        //更新进度
                        if (StringUtils.isEmpty(bean.getContent())) {
                            holder.content.setText("");
                        } else {
                            holder.content.setText(bean.getContent());
                        }
                        // Status 2 gets the first colour resource; statuses 0, 1 and any other
                        // value get the second.
                        if (bean.getStatus() == 2) {
                            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
                        } else {
                            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
                        }
                        if (bean.getStatus() == 0) {
                            //未完成，未选择
                            holder.icon.setImageResource(R.drawable.process_unselect);
                        } else if (bean.getStatus() == 1) {
                            //正在处理中
                            holder.icon.setImageResource(R.drawable.remit_loading);
                        } else if (bean.getStatus() == 2) {
                            //已处理完成
                            holder.icon.setImageResource(R.drawable.process_select);
                        }
                        // Holders are recycled, so an old rotation must be stopped first. Without
                        // this, a row that moved from status 1 to 2 would keep spinning its done
                        // icon.
                        if (holder.icon.getAnimation() != null) {
                            holder.icon.getAnimation().cancel();
                            holder.icon.clearAnimation();
                        }
                        if (bean.getStatus() == 1) {
                            //正在处理中
                            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(contextRef.get(),
                                    R.anim.rotation_0_to_360);
                            // Each 0–360 turn takes 500 ms and repeats until the animation is
                            // cancelled on a later bind.
                            hyperspaceJumpAnimation.setDuration(500);
                            hyperspaceJumpAnimation.setRepeatCount(Animation.INFINITE);
                            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
                            holder.icon.startAnimation(hyperspaceJumpAnimation);
                        }
                    } else if(payload.equals("更新内容")) {
                        //更新内容
                        if (StringUtils.isEmpty(bean.getContent())) {
                            // The "更新内容" key rewrites only the text, leaving colour, icon and any
                            // running animation unchanged.
                            holder.content.setText("");
                        } else {
                            holder.content.setText(bean.getContent());
                        }
                    }
                }
            }

        }
    }


    @Override
    public void onBindViewHolder(@NonNull @PrefsHelper RemitViewHolder holder, int position) {
        // Position is within beans because getItemCount reported the same list's size.
        RemitProcessBean bean = beans.get(position);
        if (StringUtils.isEmpty(bean.getContent())) {
            holder.content.setText("");
        } else {
            holder.content.setText(bean.getContent());
        }
        if (bean.getStatus() == 2) {
            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ff2c2c2c));
        } else {
            holder.content.setTextColor(contextRef.get().getResources().getColor(R.color.ffc4c4c4));
        }
        // A status outside 0–2 sets no icon, so a recycled view keeps whatever image it last
        // showed.
        if (bean.getStatus() == 0) {
            //未完成，未选择
            holder.icon.setImageResource(R.drawable.process_unselect);
        } else if (bean.getStatus() == 1) {
            //正在处理中
            holder.icon.setImageResource(R.drawable.remit_loading);
        } else if (bean.getStatus() == 2) {
            //已处理完成
            holder.icon.setImageResource(R.drawable.process_select);
        }
        if (holder.icon.getAnimation() != null){
            holder.icon.getAnimation().cancel();
            holder.icon.clearAnimation();
        }
        // Only status 1 gets an animation, for example a pending step shows the loading drawable
        // turning once every 750 ms, indefinitely.
        if (bean.getStatus() == 1){
            //正在处理中
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(contextRef.get(),
                    R.anim.rotation_0_to_360);
            hyperspaceJumpAnimation.setDuration(750);
            hyperspaceJumpAnimation.setRepeatCount(Animation.INFINITE);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            holder.icon.startAnimation(hyperspaceJumpAnimation);
        }
    }

    public void setBeans(List<RemitProcessBean> beans) {
        // A null list is ignored, so the current rows stay. Any non-null list, even an empty one,
        // replaces them and triggers a full redraw.
        if ( beans == null) return;
        this.beans = beans;
        notifyDataSetChanged();
    }


    @Override
    public @NonNull
    @PrefsHelper
    RemitViewHolder onCreateViewHolder(
            @NonNull @PrefsHelper ViewGroup parent,
            int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself; the parent is still
        // used for layout params.
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_remit_process, parent, false);
        return new RemitViewHolder(view);
    }

    private WeakReference<Context> contextRef;

    /**
     * Caches the icon and text views once per inflated row so binds skip findViewById.
     */
    public class RemitViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView content;

        public RemitViewHolder(@NonNull @PrefsHelper View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
