/*
 * Lists entries described by an asset JSON file, each with an optional icon that is also read from
 * assets. loadData parses chicken_verify/data.json on an IO thread into LocalHtmlBean objects,
 * attaches a Drawable for each bean with a non-empty icon path, and hands the list to
 * LocalHtmlAdapter. Loading runs once when the view is created and again on each button press. The
 * status bar is styled at creation and re-styled whenever the fragment becomes visible.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.LocalHtmlAdapter;
import cn.evrizo.z_common.base_abstract.BaseFragment;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.util3.AssetUtil;

import service.RewardService;

import app.ads2.AppHelper;

import vch.qfq.raise_chicken_lib.R;

public class VerifyLocalHtmlFragment extends BaseFragment {
    public static VerifyLocalHtmlFragment newInstance() {
        return new VerifyLocalHtmlFragment();
    }


    private RecyclerView recyclerView;
    private LocalHtmlAdapter adapter;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_verify_local_html;
    }
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        AppHelper.setStatusBarStyle(getActivity(), true, null, true);

        //初始化界面：
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分割线：
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(12), 0, false));
        //添加适配器
        adapter = new LocalHtmlAdapter(getContext());
        recyclerView.setAdapter(adapter);

        ((Button) findViewById(R.id.btn)).setOnClickListener(this::onButtonClick);

        //加载数据
        loadData();
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);

        //设置状态栏样式
        if (visible) {
            // Reapplies a black status bar with dark font every time the fragment becomes visible.
            // When it becomes hidden, nothing is changed.
            RewardService.with(getActivity())
                    .reset()
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.black)
                    .fitsSystemWindows(false)
                    .init();
        }
    }

    private void onButtonClick(View view) {
        loadData();
    }

    public void loadData() {
        // Parsing and icon decoding both run in the background. The adapter is touched only in
        // onSuccess, which ThreadUtils delivers on the main thread.
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<LocalHtmlBean>>() {


            @Override
            public List<LocalHtmlBean> doInBackground() throws Throwable {

                String dataString = AssetUtil.readAssetText(getContext(), "chicken_verify/data.json");
                List<LocalHtmlBean> beans = JSON.parseArray(dataString, LocalHtmlBean.class);
                if (beans != null) {

                    for (LocalHtmlBean bean: beans) {
                        // Null array entries are skipped but kept in the returned list.
                        if (bean == null) {
                            continue;
                        }

                        // Beans with an empty icon path, or whose icon fails to load, keep no
                        // drawable.
                        if (!StringUtils.isEmpty(bean.getIconUrl())) {
                            //获取图标
                            Drawable icon = loadDrawable(bean.getIconUrl());
                            if (icon != null) {
                                bean.setIconDrawable(icon);
                            }
                        }
                    }

                }

                return beans;
            }

            @Override
            public void onSuccess(List<LocalHtmlBean> result) {
                // A null parse result leaves the adapter's current items unchanged.
                if (result != null && adapter != null) {
                    //更新界面
                    adapter.setBeans(result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Any failure, such as a missing file or malformed JSON, only shows a toast and
                // leaves the list as it was.
                ToastUtils.showShort("获取失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens the icon path relative to the app's assets and decodes it. Returns null when opening
     * or reading throws an IOException, or when the stream cannot be decoded. Try-with-resources
     * closes the stream in every case.
     */
    private Drawable loadDrawable(String iconUrl) {
        Drawable drawable = null;

        //读取图片
        try (InputStream stream = getContext().getAssets().open("" + iconUrl)) {

            //读取图片流
            drawable = Drawable.createFromStream(stream, null);
        } catch (IOException ex) {

        }

        return drawable;
    }
}
