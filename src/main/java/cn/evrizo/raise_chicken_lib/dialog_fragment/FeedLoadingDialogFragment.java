/*
 * Full-screen loading dialog showing layout_feed_loading_view. It also holds a chick bean and a
 * mission list that callers set and read back while it is open. Because interceptsBackKey returns
 * false, the base class's back-key listener is installed. onStart applies the same centred,
 * full-size, transparent window settings that the base class already set.
 */
package cn.evrizo.raise_chicken_lib.dialog_fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.IndexMissionBean;
import vch.qfq.raise_chicken_lib.R;

public class FeedLoadingDialogFragment extends BaseDialogFragment {
    /** The chick and the page's mission rows as last loaded, handed over while the dialog shows. */
    private IndexDataBean.ChickBean chickBean;
    /**
     * The setters store the caller's references, so later changes to the caller's list appear
     * through getMissions; both fields are null until set.
     */
    private List<IndexMissionBean> missions;

    public void setChickBean(IndexDataBean.ChickBean chickBean) {
        this.chickBean = chickBean;
    }

    public IndexDataBean.ChickBean getChickBean() {
        return chickBean;
    }

    public void setMissions(List<IndexMissionBean> missions) {
        this.missions = missions;
    }

    public List<IndexMissionBean> getMissions() {
        return missions;
    }

    public static String loadingLabel() {
        return "snkprflpw";
    }

    public static int noteWindowFlags() {
        return -1002563146;
    }

    public static boolean checkThreshold(float threshold, boolean enabled) {
        return false;
    }

    public static boolean isEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // Read by the base class's onCreateView to inflate rootView.
        return R.layout.layout_feed_loading_view;
    }

    @Override
    public boolean interceptsBackKey() {
        return false;
    }

    /**
     * 布局属性
     */
    @Override
    public void onStart() {
        // The base class has already set the same gravity, size and background, so applying them
        // again here leaves the window as the base class made it.
        super.onStart();
        Window dialogWindow;
        WindowManager.LayoutParams windowParams;
        if (null != dialog && null != (dialogWindow = dialog.getWindow())) {
            noteWindowFlags();
            windowParams = dialogWindow.getAttributes();
            //居中
            windowParams.gravity = Gravity.CENTER;
            //尺寸
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            loadingLabel();
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(windowParams);
        }
        loadingLabel();
    }
}
