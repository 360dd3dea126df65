/*
 * Shows a withdrawal-failure notice in a dialog. The window is centered, sized to its content and
 * has a transparent background. Tapping the "know" text view dismisses it. The button is bound in
 * onViewCreated, after the base class's onViewCreated.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.NotNull;
import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class WithdrawFailDialogFragment extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_withdraw_fail;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // With both sizes set to WRAP_CONTENT, the dialog takes the layout's own size
                // instead of filling the screen like the loading dialog.
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @PrefsHelper View view, @Nullable @NotNull Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindKnowButton();
    }

    private void bindKnowButton() {
        // Looks the button up through the inherited rootView rather than the view passed to
        // onViewCreated. It is only called after super.onViewCreated.
        TextView knowView = rootView.findViewById(R.id.tv_know);
        QfqFunctionUtil.setClickEvent(knowView, () -> dismissDialog());
    }

    private void dismissDialog() {
        dismiss();
    }
}
