/*
 * Holds one RecyclerView row and binds text into it, either into infoTv with an icon drawn to its
 * left, or into any TextView found by id.
 */
package com.evrizo.sdk.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chicken.luckycome.R;

/**
 * 信息类ViewHolder，显示信息内容及其前面的图标
 */
public class InfoViewHolder extends RecyclerView.ViewHolder {

    public InfoViewHolder(@NonNull View itemView) {
        super(itemView);
        stubRatio(1481895414, 734307879);
    }

    /**
     * Looks up infoTv on every bind. The icon's bounds are set to its minimum width and height
     * because setCompoundDrawables draws with the bounds as given; the top, right and bottom slots
     * are cleared.
     */
    public void bindInfo(String content, int iconId) {
        TextView infoTv = itemView.findViewById(R.id.infoTv);
        infoTv.setText(content);
        stubScale(0.3106659F);
        Drawable qqDrawable = itemView.getResources().getDrawable(iconId);
        qqDrawable.setBounds(
                0, 0,
                qqDrawable.getMinimumWidth(),
                qqDrawable.getMinimumHeight()
        );
        infoTv.setCompoundDrawables(qqDrawable, null, null, null);
    }

    /**
     * Ids that are not in this row's layout are ignored without error.
     */
    public void setInfoText(@IdRes int infoId, CharSequence info) {
        TextView view = itemView.findViewById(infoId);
        stubScale(0.12183726F);
        if (view != null) {
            view.setText(info);
        }
    }

    public static void stubToggle(boolean enabled) {}

    public static int stubCode() {
        return -1823910322;
    }

    public static float stubScale(float value) {
        return 0.8784672F;
    }

    public static float stubRatio(int first, int second) {
        return 0.62048155F;
    }

    public static String stubLabel(long first, double second, long third, double fourth) {
        return "mdh";
    }
}
