/*
 * Shows a chicken production screen: today's summary counters at the top and a paged list of
 * records below, both read from ChickenRecordRepository on an IO thread. On the first resume,
 * loadData seeds default data behind a loading dialog, then reloads the summary and starts a
 * pull-to-refresh. That refresh reaches onRefresh and loadRecords at page 1, while load-more
 * advances pageIndex and appends. pageIndex is shared by refresh, load-more and the background
 * query, and a failed load-more steps it back. An EventBus subscription, registered in onCreate
 * and removed in onDestroy, lets other screens ask for a summary reload, a full list refresh, or
 * an in-place update of one row.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.ProductRecordAdapter;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment.MyShackDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseFragment;
import cn.evrizo.z_common.divider.MLinearDecoration;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import annotations.CanBeNull;
import annotations.NeverNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.chicken.ChickenRecordRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ProductionRecordsIndexFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public static ProductionRecordsIndexFragment newInstance() {
        return new ProductionRecordsIndexFragment();
    }

    //数据是否已经加载过
    private boolean dataLoaded;
    /**
     * Tag used for every Log.e call on load failures in this fragment.
     */
    private static final String TAG = "verify";
    /**
     * Epoch millis of the last summary check; 0 means the fragment has not been resumed yet, and
     * onResume uses this to tell the first resume from later ones.
     */
    private long lastRefreshTime;

    //我的鸡舍
    private TextView myShackText;
    //我的总存栏：
    private TextView totalAliveText;
    //今日饲料消耗:
    private TextView consumptionText;
    //今日鸡蛋数量:
    private TextView eggCountText;
    //今日死亡数量:
    private TextView deadCountText;
    //新增鸡舍
    private TextView addChickensText;
    //记录列表
    private RecyclerView recyclerView;
    //下拉刷新、上拉加载控件
    private SmartRefreshLayout refreshLayout;

    //加载对话：
    private LoadingDialogFragment loadingDialog;

    //当前分页数
    private int pageIndex = 1;

    //每页显示数量
    private final int pageSize = 10;

    //数据适配器
    private ProductRecordAdapter adapter;

    /**
     * Starts with no stamp and no data loaded, so the first onResume runs loadData and only
     * records the time.
     */
    public ProductionRecordsIndexFragment() {
        super();
        lastRefreshTime = 0;
        dataLoaded = false;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chicken_production_records_index;
    }

    @Override
    public void onCreate(@Nullable @CanBeNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        //初始化界面
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //返回时判断是否需要刷新汇总信息
        if (lastRefreshTime > 0 && !TimeUtils.isToday(lastRefreshTime)) {
            lastRefreshTime = System.currentTimeMillis();
            loadSummary();
        } else if (lastRefreshTime <= 0) {
            lastRefreshTime = System.currentTimeMillis();
        }

        //数据只加载一次
        if (dataLoaded) {
            return;
        }
        // Set before loading so that later resumes return early, even if this load fails.
        dataLoaded = true;
        loadData();
    }

    /**
     * Seeds the repository's default data off the main thread behind the loading dialog. Success
     * and failure both dismiss the dialog and start the list refresh, so records are still queried
     * after a failed seed. Only success reloads the summary.
     */
    public void loadData() {

        showLoadingDialog();

        //加载初始化数据
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {

            @Override
            public Boolean doInBackground() throws Throwable {
                //初始化数据
                ChickenRecordRepository.getInstance().initDefaultData(getContext());

                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                //关闭对话
                dismissLoading();

                //刷新顶部统计信息
                loadSummary();

                //加载记录数据
                if (refreshLayout != null) {
                    // autoRefresh plays the header animation and calls back into onRefresh, which
                    // loads page 1.
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onFail(Throwable t) {

                //关闭对话
                dismissLoading();

                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }

                if (t != null) {
                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null on.
                    Log.e(TAG, "" + t.getMessage());
                    ToastUtils.showShort("" + t.getMessage());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onRefresh(@NonNull @NeverNull RefreshLayout refreshLayout) {

        // Going back to page 1 makes loadRecords replace the adapter's items rather than append to
        // them.
        pageIndex = 1;

        loadRecords();
    }


    public void initViews() {

        addChickensText = (TextView) findViewById(R.id.tv_add_chickens);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);

        //总存栏量:
        totalAliveText = (TextView) findViewById(R.id.tv_total_alive);
        //今日饲料消耗:
        consumptionText = (TextView) findViewById(R.id.tv_consumption);
        //今日鸡蛋数量:
        eggCountText = (TextView) findViewById(R.id.tv_egg);
        //今日死亡数量:
        deadCountText = (TextView) findViewById(R.id.tv_dead);
        //我的鸡舍：
        myShackText = (TextView) findViewById(R.id.tv_my_shack);

        //点击事件
        QfqFunctionUtil.setClickEvent(myShackText, this::showMyShackDialog);

        //添加事件
        QfqFunctionUtil.setClickEvent(addChickensText, this::openCreateShack);

        // Pull-down and pull-up both call back into this fragment's onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        //设置适配器
        adapter = new ProductRecordAdapter(getContext());
        // Lets the adapter show and hide this fragment's single loading dialog during its own
        // work.
        adapter.setLoadingListener(new ProductRecordAdapter.LoadingListener() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                dismissLoading();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分割：
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), 1, false));
        //绑定适配器
        recyclerView.setAdapter(adapter);
    }

    private void showMyShackDialog() {

        MyShackDialogFragment fragment = new MyShackDialogFragment();
        // A true result from the shack dialog means the shacks changed, so both the list and the
        // summary are reloaded. A false result changes nothing.
        fragment.setCallback(new MyShackDialogFragment.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    //执行刷新操作
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }

                    //刷新顶部统计信息
                    loadSummary();
                }
            }
        });

        //是否添加或者销毁
        if (!fragment.isAdded() && !getChildFragmentManager().isDestroyed()) {
            fragment.show(getChildFragmentManager(), "myShack");
        }
    }

    //打开创建养鸡场的界面
    private void openCreateShack() {
        Intent intent = new Intent(getContext(), CreateChickenShackActivity.class);
        startActivity(intent);
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull @NeverNull RefreshLayout refreshLayout) {
        // The page is advanced before the query, and onFail steps it back if the query fails.
        pageIndex++;
        loadRecords();
    }

    /**
     * Ends both the refresh and the load-more animations, because the callers do not track which
     * of the two started the load.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Queries page pageIndex with pageSize items. Page 1 replaces the adapter's items, and later
     * pages append. For example, after two load-mores pageIndex is 3, and the query asks for the
     * third page of 10 items.
     */
    public void loadRecords() {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RecordItemBean>>() {

            @Override
            public List<RecordItemBean> doInBackground() throws Throwable {

                List<RecordItemBean> data = ChickenRecordRepository.getInstance().getRecordItems(pageIndex, pageSize);
                return data;
            }

            @Override
            public void onSuccess(List<RecordItemBean> result) {
                finishRefresh();
                if (adapter == null) {
                    return;
                }

                if (pageIndex == 1) {
                    adapter.replaceItems(result);
                } else {
                    adapter.appendItems(result);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                finishRefresh();
                // A failed load-more rolls the page back so the next pull retries the same page.
                // For example, if page 3 fails, pageIndex becomes 2, and the next load-more asks
                // for 3 again. Page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (t != null) {
                    Log.e(TAG, "" + t.getMessage());
                }
                ToastUtils.showShort("查询失败");
            }
        });

    }

    //加载汇总信息
    private void loadSummary() {
        // Builds the summary bean in the background and writes the four counters on success. A
        // null bean leaves the old texts in place.
        ThreadUtils.executeByIo(new ThreadUtils.Task<VerifyIndexBean>() {


            @Override
            public VerifyIndexBean doInBackground() throws Throwable {

                VerifyIndexBean bean = ChickenRecordRepository.getInstance().buildVerifyIndex();

                return bean;
            }

            @Override
            public void onSuccess(VerifyIndexBean result) {

                if (result != null) {
                    //总存栏量：
                    totalAliveText.setText(result.getTotalAliveCount() + "只");
                    //今日饲料消耗量
                    BigDecimal total = new BigDecimal(result.getTodayConsumeFeed());
                    //消耗量：
                    consumptionText.setText(total.setScale(2, RoundingMode.HALF_UP).toPlainString() + "千克");

                    //今日鸡蛋数量
                    eggCountText.setText(result.getTodayEggCount() + "只");

                    //今日死亡数量
                    deadCountText.setText(result.getTodayDeadCount() + "只");
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (t != null) {
                    Log.e(TAG, "" + t.getMessage());
                }
                ToastUtils.showShort("获取汇总数据失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Creates one dialog instance lazily and reuses it on later calls. Any exception from showing
     * is printed and swallowed, so loading continues without the dialog.
     */
    private void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }

            //是否添加或者销毁
            if (!loadingDialog.isAdded() && !getParentFragmentManager().isDestroyed()) {
                loadingDialog.show(getChildFragmentManager(), "loading");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //关闭加载对话框
    private void dismissLoading() {
        //关闭对话
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which is why the handlers below can
     * touch views directly. Events with a null object or an empty type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(BusEvent event) {
        if (event != null && !StringUtils.isEmpty(event.type)) {

            //添加新的鸡舍
            if (event.type.equals("ADD_NEW_CHICKEN_SHACK")) {

                //加载汇总
                loadSummary();

                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
            //修改养鸡记录
            else if (event.type.equals("UPDATE_RECORD_ITEM")) {
                // The summary is reloaded only when the edited record is dated today, because the
                // counters cover today only.
                if (event.data instanceof RefreshFormBean) {

                    RefreshFormBean bean = (RefreshFormBean) event.data;
                    //刷新顶部信息
                    if (bean != null && bean.getChickenBreedRecord() != null && bean.getChickenBreedRecord().getRecordTime() != null &&
                            TimeUtils.isToday(bean.getChickenBreedRecord().getRecordTime())) {
                        loadSummary();
                    }

                    //修改数据
                    if (recyclerView == null || bean.getItemPosition() == -1 || recyclerView.getLayoutManager() == null) {
                        return;
                    }

                    // findViewByPosition returns null for rows that are not laid out, such as rows
                    // scrolled off screen. Those rows are not updated in place.
                    View itemView = recyclerView.getLayoutManager().findViewByPosition(bean.getItemPosition());
                    if (itemView == null) {
                        return;
                    }
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
                    if (holder == null) {
                        return;
                    }
                    if (holder instanceof ProductRecordAdapter.RecordViewHolder) {
                        adapter.updateRecord((ProductRecordAdapter.RecordViewHolder) holder, bean.getRecordItemPosition(), bean.getChickenBreedRecord());
                    }
                }
            }
            else if (event.type.equals("UPDATE_FACTORY_ALIVE_COUNT")) {
                // Updates the alive count for the row at itemPosition through the adapter. Unlike
                // a record update, this needs no visible item view.
                if (event.data instanceof RefreshFormBean) {
                    RefreshFormBean bean = (RefreshFormBean) event.data;
                    //更新鸡圈活体数量
                    if (recyclerView == null || bean.getItemPosition() == -1 || recyclerView.getLayoutManager() == null) {
                        return;
                    }

                    if (recyclerView.getAdapter() instanceof ProductRecordAdapter) {
                        ((ProductRecordAdapter)recyclerView.getAdapter()).updateSurvivalCount(bean.getItemPosition(), bean.getAliveCount());
                    }
                }

            }
        }
    }
}
