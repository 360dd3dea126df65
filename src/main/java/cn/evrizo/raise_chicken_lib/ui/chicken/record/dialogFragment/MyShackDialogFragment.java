/*
 * Shows a centered dialog that pages through factory records from ChickenRecordRepository and
 * saves the ones flagged as changed when the user confirms. The first page loads once the views
 * are created. Pull-to-refresh resets to page 1 and replaces the list, and load-more asks for the
 * next page and appends it. Loading and saving both run on an IO thread through ThreadUtils, and
 * the results are applied in its callbacks. Change flags are cleared when a page arrives, and a
 * successful save reports true to the registered callback and closes the dialog.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.MyShackAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import annotations.MayBeNull;
import annotation.NotNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.chicken.ChickenRecordRepository;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MyShackDialogFragment extends BaseDialogFragment implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private TextView sureButton;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private MyShackAdapter adapter;
    /**
     * 1-based number of the page most recently requested. Refresh resets it, load-more increments
     * it, and a failed load-more rolls it back.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Buffer of changed items that confirmSelection fills and the background task in saveChanges
     * reads.
     */
    private List<ChickenFactoryRecord> records;
    /**
     * Optional, and only notified after a save succeeds; the code shown never passes false.
     */
    private ResultCallback callback;

    @Override
    public void onCreate(@Nullable @MayBeNull android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置背景透明
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // Leaves a 30dp margin on each side. For example, a 1080px-wide screen at density
                // 3 gives 1080 - 180 = 900px.
                params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60));
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull android.view.View view, @Nullable @MayBeNull android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        this.page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // The page number goes up before the request is made; if the request fails, onFail undoes
        // the increment.
        this.page++;
        loadRecords();
    }

    public void initViews(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        sureButton = view.findViewById(R.id.tv_sure);
        recyclerView = view.findViewById(R.id.rv_content);
        emptyView = view.findViewById(R.id.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new MyShackAdapter());

        // Load-more stays off until the first successful response turns it on, so no next page is
        // requested before page 1 has arrived.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The initial load uses page, which is still 1 here.
        loadRecords();

        QfqFunctionUtil.setClickEvent(sureButton, () -> confirmSelection());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_my_shack;
    }

    /**
     * 确认
     */
    private void confirmSelection() {
        if (records == null) {
            records = new ArrayList<>();
        }
        // Cleared on every confirm so that pressing it again does not collect the same items
        // twice.
        records.clear();
        // 整理选中的数据
        if (adapter != null) {
            List<ChickenFactoryRecord> listItem = adapter.getItems();
            for (ChickenFactoryRecord item:listItem) {
                if (item.isChange()) {
                    records.add(item);
                }
            }
            // With nothing changed, the dialog closes without writing anything.
            if (records != null && records.size() > 0) {
                // 保存修改的数据
                saveChanges();
            } else {
                // 关闭弹窗
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    private void saveChanges() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Runs off the main thread and writes each collected record one at a time.
                if (records != null) {
                    for (ChickenFactoryRecord record : records) {
                        ChickenRecordRepository.getInstance().updateFactoryRecord(record);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onResult(true);
                }
                // Dismissal happens only on success; on failure the dialog stays open with a
                // toast, so the user can confirm again.
                dismiss();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                // Nothing reports failure to the callback; the only signal is this toast.
                ToastUtils.showShort("更新失败");
            }
        });
    }

    private void loadRecords() {
        // Captured so the request keeps its own page even if refresh or load-more changes page
        // while it is still running.
        final int requestPage = page;
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenFactoryRecord>>() {

            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                // This uses the page captured when the task was queued.
                return ChickenRecordRepository.getInstance().getFactoryRecordPage(requestPage, pageSize);
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> chickenFactoryRecords) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (chickenFactoryRecords != null) {
                    for (ChickenFactoryRecord record:chickenFactoryRecords) {
                        // Every freshly loaded record starts unchanged, so confirm saves only
                        // items whose flag is set after loading.
                        record.setChange(false);
                    }
                }
                // Turned on after any successful response, even one that returns an empty page.
                refreshLayout.setEnableLoadMore(true);
                // Page 1 replaces the whole list. An empty or null result there shows the empty
                // view in place of the list.
                if (requestPage == 1) {
                    if (chickenFactoryRecords != null && chickenFactoryRecords.size() > 0) {
                        if (adapter != null) {
                            adapter.setItems(chickenFactoryRecords);
                        }
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // A later page is appended. A null or empty result adds nothing and leaves the
                    // list as it is.
                    if (chickenFactoryRecords != null && adapter != null) {
                        adapter.addItems(chickenFactoryRecords);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                if (t != null) {
                    Log.e("TAG", t.getMessage() + "");
                }
                // Rolls back only if page still matches this request, so a refresh that set page
                // to 1 in the meantime is not undone. For example, a failed page 3 sets page to 2,
                // and the next load-more asks for 3 again.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                ToastUtils.showShort("查询失败，请稍后重试！");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by whoever opens the dialog to learn that records were updated.
     */
    public interface ResultCallback {
        void onResult(boolean isUpdate);
    }
}
