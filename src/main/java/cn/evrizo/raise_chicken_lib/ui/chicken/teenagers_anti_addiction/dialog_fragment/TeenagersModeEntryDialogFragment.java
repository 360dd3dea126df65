/*
 * Shows an entry dialog that offers teenager mode. The enter button starts
 * TeenagersSetPassWordActivity with extra type=1 and leaves this dialog open. The know button
 * notifies an optional OnCloseListener and then dismisses. Views are bound before handlers are
 * attached in onViewCreated, and onStart sizes the window like the other dialogs.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity.TeenagersSetPassWordActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import annotation.NotNull;
import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 青少年模式入口弹窗
 */
public class TeenagersModeEntryDialogFragment extends BaseDialogFragment {

    private TextView mEnter;
    private TextView mKnow;

    // 监听器
    private OnCloseListener listener;

    private void bindViews() {
        mEnter = rootView.findViewById(R.id.tv_enter_teenagers_mode);
        mKnow = rootView.findViewById(R.id.tv_know);
    }

    private void setListener() {

        // Both handlers read fields filled by bindViews, which onViewCreated calls first.
        QfqFunctionUtil.setClickEvent(mKnow, () -> {
            this.onKnowClick();
        });

        QfqFunctionUtil.setClickEvent(mEnter, () -> {
            this.onEnterClick();
        });
    }

    /**
     * Neither dismisses nor notifies the listener, so after the started activity finishes, this
     * dialog is still showing.
     */
    private void onEnterClick() {

        Intent intent = new Intent(getContext(), TeenagersSetPassWordActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }

    /**
     * The listener runs before dismiss; with no listener set, the tap only dismisses.
     */
    private void onKnowClick() {
        if (listener != null) {
            listener.close();
        }
        dismiss();
    }

    // 在onStart中设置宽高
    @Override
    public void onStart() {
        super.onStart();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 设置宽度为屏幕宽度减去60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                // 设置高度为WRAP_CONTENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The width is the screen width minus 60dp, for example 1080 − 180 = 900 px at
                // density 3.0.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @PrefsHelper Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_teenagers_mode_entry;
    }

    /**
     * This public overload only stores the callback; the private no-argument setListener is the
     * one that wires the clicks.
     */
    public void setListener(OnCloseListener listener) {
        this.listener = listener;
        return;
    }
    public interface OnCloseListener {
        void close();
    }
}
