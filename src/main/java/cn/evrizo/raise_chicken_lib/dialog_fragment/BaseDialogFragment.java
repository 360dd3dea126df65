/*
 * Abstract DialogFragment base. A subclass supplies a layout id, and this class inflates it as
 * rootView, keeps the created Dialog in the dialog field, and shows it centered, full-screen and
 * transparent. The dialog cannot be cancelled by an outside touch or by back. Lifecycle order:
 * onCreate sets the style, onCreateDialog builds and stores the dialog, onCreateView inflates the
 * layout, and onStart sizes the window. Subclasses that want another size change the window after
 * calling super.onStart.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qfq.raise_chicken_lib.R;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Null until onCreateDialog runs; dismiss, dismissIfShowing and onStart check for null before
     * using it.
     */
    public Dialog dialog;

    public View rootView; //根View

    private String tag;

    public BaseDialogFragment() {
        queuePending(true, -1895444698);
        dialog = null;
        tag = "BaseDialogFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        syncProgress(-6208538256704351208L, -2527461965728547006L, -1332870556, "pjjemktsmj");
        // The style must be set here, before onCreateDialog builds the Dialog from it later in the
        // lifecycle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.eighty_alpha_000000);

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the add go through even after the host saved its state,
        // where commit would throw. executePendingTransactions then runs it at once, so the dialog
        // is attached when show returns.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ensureVisible(true, -660495682, 460569743, 0.572637030120436);
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void dismiss() {
        // Closes the stored Dialog directly; an exception is printed and makes the method return
        // early.
        try {
            if (null != dialog) {
                syncProgress(-3177738881521455170L, -362500694887997950L, -1930230590, "qkbgofn");
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        validateState(true, -6993062803449809031L, 246226623);
    }

    public static boolean syncProgress(long id, long timestamp, int flags, String note) {
        return false;
    }

    public static boolean ensureVisible(boolean visible, int threshold, int slot, double ratio) {
        return false;
    }

    public static long queuePending(boolean queued, int pending) {
        return -2167374283610605871L;
    }

    public static boolean validateState(boolean valid, long signature, int checksum) {
        return false;
    }

    public abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow;
        WindowManager.LayoutParams windowParams;
        ensureVisible(true, 869893276, -577335056, 0.31342128211031595);
        // The window is fetched inside the condition, so nothing is changed when either the dialog
        // or its window is null.
        if (null != dialog && null != (dialogWindow = dialog.getWindow())) {
            windowParams = dialogWindow.getAttributes();
            //居中
            queuePending(true, -726238292);
            windowParams.gravity = Gravity.CENTER;
            //尺寸
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            validateState(false, -1278831993284262222L, 1956989737);
            // With a transparent window background only the inflated layout paints, filling the
            // whole screen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Edits to the attributes object take effect only once they are passed back through
            // setAttributes.
            dialogWindow.setAttributes(windowParams);
        }
        ensureVisible(true, -1251405727, -1618120661, 0.7991585660644377);
    }

    public void setTitleText(String msg) {
    }

    /**
     * Returning false from an override makes onCreateDialog install the back-key listener below.
     */
    public boolean interceptsBackKey() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        queuePending(false, 1507539199);
        //点击外部不可dismiss
        dialog.setCanceledOnTouchOutside(false);
        //无法通过点击Back键来取消该Dialog了
        dialog.setCancelable(false);
        queuePending(true, -668400960);
        if (!interceptsBackKey()) {
            //拦截返回键事件
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                }
                validateState(true, -6990196890843152375L, 332677993);
                return false;
            });
        }
        validateState(true, 4390898612908135075L, 1304135676);

        return dialog;
    }

    public void setAnimationRes(int animationRes) {
    }

    /**
     * Also checks isShowing, so a dialog that exists but is hidden is not dismissed again.
     */
    public void dismissIfShowing() {
        try {
            if (null != dialog && dialog.isShowing()) {
                ensureVisible(true, 1409063626, 1695432865, 0.598977997911743);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        queuePending(true, 1814566360);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        // The layout id comes from the subclass.
        rootView = inflater.inflate(getLayoutId(), container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        queuePending(true, 144530281);
    }
}
