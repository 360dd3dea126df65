/*
 * Shows a dialog that asks for a name and an ID-card number and checks them before letting the
 * user continue. Views are bound in onViewCreated, and then click handlers are attached. Confirm
 * runs validateInput, which shows a toast for the first rule that fails. On success, the trimmed
 * ID number is stored in the default MMKV instance under "ID_CARD_NUMBER", the finish listener is
 * notified and the dialog is dismissed. Close notifies the same listener without validating, and
 * onStart sizes the window.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import validation.ObserverHub;

import annotation.NotNull;
import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 防沉迷弹窗
 */
public class AntiAddictionDialogFragment extends BaseDialogFragment {

    // UI控件
    private EditText mNameEdit;
    private EditText mIdCardEdit;
    private ImageView mClose;
    private TextView mConfirm;

    // 数据
    private String name;
    /**
     * Filled by validateInput on each confirm tap, and read by onConfirmClick only after
     * validation has passed.
     */
    private String idcard;

    // 监听器
    private OnFinishListener mListener;


    /**
     * Reads the fields set by bindViews, so it must run after bindViews or the click targets would
     * be null.
     */
    private void setListener() {
        QfqFunctionUtil.setClickEvent(mClose, () -> {
            this.onCloseClick();
        });
        QfqFunctionUtil.setClickEvent(mConfirm, () -> {
            this.onConfirmClick();
        });
    }

    /**
     * Close and confirm both end in onFinished, so a listener cannot tell whether the user skipped
     * or passed validation.
     */
    private void onCloseClick() {
        if (mListener != null) {
            mListener.onFinished();
        }
        dismiss();
    }

    private void bindViews() {
        mIdCardEdit = rootView.findViewById(R.id.et_id_card);
        mNameEdit = rootView.findViewById(R.id.et_name);
        mClose = rootView.findViewById(R.id.iv_close);
        mConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    /**
     * Nothing is stored and the dialog stays open unless every check in validateInput passes; the
     * toast for the failed rule is already shown.
     */
    private void onConfirmClick() {
        if (validateInput()) {
            // 验证成功，关闭弹窗
            ToastUtils.showShort("验证成功！");
            // Stores the trimmed text captured by validateInput, not the raw field contents.
            MMKV.defaultMMKV().encode("ID_CARD_NUMBER",idcard);
            int age = ObserverHub.getAgeByIdCard(idcard);
            String temp = "";
            temp += ("age--->" + age);
            if (mListener != null) {
                mListener.onFinished();
            }
            dismiss();
        }
    }

    /**
     * 验证输入
     * @return 是否验证通过
     */
    private boolean validateInput() {
        // 获取输入内容
        name = mNameEdit.getText().toString().trim();
        // Trimming means input made only of spaces counts as empty and gets the "please enter"
        // toast rather than the invalid-format one.
        idcard = mIdCardEdit.getText().toString().trim();

        // 1. 检查是否为空
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return false;
        }

        // Reached only with a non-empty name. Each check returns at its first failure, so an empty
        // name together with a bad ID number shows only "请输入姓名".
        if (StringUtils.isEmpty(idcard)) {
            ToastUtils.showShort("请输入身份证号码");
            return false;
        }

        // 2. 校验姓名合法性
        if (!ObserverHub.isValidName(name)) {
            ToastUtils.showShort("请输入正确的姓名");
            return false;
        }

        // 3. 校验身份证号码
        if (!ObserverHub.isValidIdCard(idcard)) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return false;
        }

        // 验证通过
        return true;
    }


    // 在onCreate中设置样式
    @Override
    public void onCreate(@Nullable @PrefsHelper Bundle savedInstanceState) {
        // The style is set here because a DialogFragment reads its style when it builds the
        // dialog, which happens after onCreate.
        super.onCreate(savedInstanceState);
        // 设置对话框样式
        setStyle(STYLE_NORMAL, R.style.eighty_alpha_000000);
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
                // For example, at density 3.0, dp2px(60) is 180 px, so a 1080 px wide screen gives
                // a 900 px wide window whose height follows its content.
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @PrefsHelper Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first because setListener attaches handlers to the fields that bindViews
        // fills.
        bindViews();
        setListener();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_anti_addiction;
    }

    /**
     * Optional; with no listener set, both buttons still dismiss the dialog.
     */
    public void setListener(OnFinishListener listener) {
        this.mListener = listener;
        return;
    }
    public interface OnFinishListener {
        void onFinished();
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }
}
