/*
 * Shows one card per chicken-house row and keeps each card's nested list of breed records in step
 * with edits made on a separate record screen. Rows enter through replaceItems, appendItems or
 * prependItem; onBindViewHolder fills the title, the alive count and the tab state, and gives each
 * card a fresh FormItemAdapter over that row's record list. Tapping the record button runs
 * openTodayRecord, which finds or queries today's record and opens
 * CreateChickenShackRecordActivity with the row and record indexes. Those same indexes are what
 * updateRecord and updateSurvivalCount later take to patch one card in place. Repository reads run
 * on ThreadUtils' IO pool, with the optional LoadingListener shown and hidden around them.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chicken_lib.view.SimpleDividerItemDecoration;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.chicken.ChickenRecordRepository;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class ProductRecordAdapter extends RecyclerView.Adapter<ProductRecordAdapter.RecordViewHolder> {

    /**
     * Outer rows, created lazily by the first replace, append or prepend call; while it is still
     * null, getItemCount reports zero and both update methods do nothing.
     */
    private List<RecordItemBean> items;
    /**
     * Optional; every use checks for null first, so no listener simply means no loading indicator.
     */
    private LoadingListener loadingListener;
    private Context        context;
    /**
     * Reset and refilled by every openTodayRecord call; an index of -1 means no record for today
     * was in the row's list.
     */
    private ChickenBreedRecord     selectedRecord;
    private int                    selectedRecordIndex;

    public ProductRecordAdapter(Context context) {
        this.context = context;
    }


    /**
     * Swaps in a new set of rows. The adapter keeps its own ArrayList and copies the elements of
     * data into it, so later changes to the caller's list do not reach the adapter.
     */
    public void replaceItems(List<RecordItemBean> data) {

        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();

        // Clearing and notifying come before the null check, so passing null leaves the adapter
        // empty rather than unchanged.
        notifyDataSetChanged();

        if (data == null) {
            return;
        }

        // After the clear this is always 0, so the range (0, items.size()) covers exactly the
        // inserted rows.
        int curSize = items.size();
        items.addAll(data);
        notifyItemRangeInserted(curSize, items.size());
    }

    /**
     * Adds rows at the end without touching existing ones; null data is ignored.
     */
    public void appendItems(List<RecordItemBean> data) {

        if (data == null) {
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        int curSize = items.size();
        items.addAll(data);
        // Example: with 3 rows present and 2 appended, curSize is 3 and positions 3 and 4 are
        // announced as new.
        notifyItemRangeInserted(curSize, data.size());
    }


    /**
     * Inserts one row at the top; every existing row shifts down by one position.
     */
    public void prependItem(RecordItemBean item) {

        if (item == null) {
            return;
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * Applies the outcome of the record screen to one card. recordItemPosition is the index in the
     * row's record list, or -1 for a new record; a data hide value of 1 means delete. The holder
     * must still be bound, because its adapter position selects the row.
     */
    public void updateRecord(ProductRecordAdapter.RecordViewHolder holder, int recordItemPosition, ChickenBreedRecord data) {

        if (holder == null) return;
        if (data == null) return;

        //如果之前没有数据显示空布局，添加数据后需要显示数据布局
        if (data.getHide() == 0) {
            holder.getContentList().setVisibility(View.VISIBLE);
            holder.getEmptyView().setVisibility(View.GONE);
        }

        if (items != null) {

            // The row's list is changed in place, and the inner adapter is notified of each change
            // step by step.
            List<ChickenBreedRecord> list = items.get(holder.getAdapterPosition()).getRecordList();

            // A missing list is created and stored on the row, so this call and later binds share
            // the same object.
            if (list == null) {
                list = new ArrayList<>();
                items.get(holder.getAdapterPosition()).setRecordList(list);
            }
            //新增或更新
            if (recordItemPosition != -1) {

                // Delete path: the record at recordItemPosition is removed from the list and from
                // the inner adapter.
                if (data.getHide() == 1) { //删除记录

                    if (holder.getContentList().getAdapter() != null) {
                        list.remove(recordItemPosition);
                        holder.getContentList().getAdapter().notifyItemRemoved(recordItemPosition);

                        // Removing the last record switches the card back to the empty view.
                        if (list.isEmpty()){
                            holder.getContentList().setVisibility(View.GONE);
                            holder.getEmptyView().setVisibility(View.VISIBLE);
                        }
                    }

                    // Nine records left after a deletion triggers a refill from the repository.
                    // Example: ten shown, one deleted, nine left; if the query returns ten,
                    // result.get(9) is appended and the card shows ten again.
                    if (list.size() == 9) {
                        RecordItemBean item = items.get(holder.getAdapterPosition());
                        if (item != null) {
                            if (null != loadingListener) loadingListener.showLoading();
                            // doInBackground runs on ThreadUtils' IO pool; onSuccess and onFail
                            // are delivered back to the main thread, where views may be touched.
                            ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenBreedRecord>>() {

                                @Override
                                public List<ChickenBreedRecord> doInBackground() throws Throwable {
                                    return ChickenRecordRepository.getInstance().getRecentBreedRecords(item.getFactoryId());
                                }

                                @Override
                                public void onSuccess(List<ChickenBreedRecord> result) {
                                    if (null != loadingListener) loadingListener.hideLoading();
                                    // The size is read again at callback time, because other
                                    // updates to the same list may have run while the query was in
                                    // flight.
                                    if (result != null && item.getRecordList().size() < result.size()) {
                                        List<ChickenBreedRecord> tempList = item.getRecordList();
                                        tempList.add(result.get(result.size() - 1));
                                        // The record is always added to the row's list, but the
                                        // inner adapter is notified only if this holder still
                                        // shows the same row. While the query ran, the holder
                                        // could have been recycled for another row.
                                        int holderPosition = holder.getAdapterPosition();
                                        if (holderPosition != RecyclerView.NO_POSITION && holderPosition < items.size() && items.get(holderPosition) == item) {
                                            holder.getContentList().getAdapter().notifyItemInserted(tempList.size() - 1);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Throwable t) {
                                    if (null != loadingListener) loadingListener.hideLoading();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }

                } else if (recordItemPosition >= 0) {

                    // Edit path: the record at the given index is replaced in place. Indexes below
                    // -1 match neither branch and leave the card unchanged.
                    if (holder.getContentList().getAdapter() != null) {
                        items.get(holder.getAdapterPosition()).getRecordList().set(recordItemPosition, data);
                        //更新指定记录
                        holder.getContentList().getAdapter().notifyItemChanged(recordItemPosition);
                    }
                }

            } else {

                //添加新纪录
                if (data.getHide() == 1) return;
                // New-record path. The list is kept newest first, so a new record goes in by its
                // recordTime, and a full card holds at most ten records.
                int len = list.size();
                if (len > 0) {
                    //获取列表中的最大最小时间
                    Long max = list.get(0).getRecordTime();
                    // Index 0 holds the newest time and the last index the oldest. These
                    // comparisons unbox Long values, so every recordTime involved must be
                    // non-null.
                    Long min = list.get(len - 1).getRecordTime();

                    if (len >= 10) { //列表中满十条数据
                        if (data.getRecordTime() > max) { //保存的数据大于最大值，直接替换最小值，然后刷新
                            if (holder.getContentList().getAdapter() != null) {
                                // The oldest record is dropped before the new newest one is added
                                // at the top, so the card stays at ten.
                                list.remove(len - 1);
                                holder.getContentList().getAdapter().notifyItemRemoved(len - 1);
                                list.add(0, data);
                                holder.getContentList().getAdapter().notifyItemInserted(0);
                            }

                        } else { //保存的数据比最大小也比最小的大，需要插入到最大最小范围内

                            // A record no newer than the oldest of ten full entries is not added
                            // at all.
                            if (data.getRecordTime() > min) {
                                // The insertion index is the first entry strictly older than data.
                                // Example: times [50,40,30,…] and data 35 give index 2.
                                int insertPosition = -1;//插入的位置
                                //寻找插入位置
                                for (int i = 0; i < list.size(); i++) {
                                    ChickenBreedRecord recordItem = list.get(i);
                                    if (data.getRecordTime() > recordItem.getRecordTime()) {
                                        insertPosition = i;
                                        break;
                                    }
                                }
                                // Because data is newer than the last entry, the search finds an
                                // index at the latest on the final element.
                                if (insertPosition != -1) { //找到的位置
                                    if (holder.getContentList().getAdapter() != null) {
                                        list.add(insertPosition, data);
                                        holder.getContentList().getAdapter().notifyItemInserted(insertPosition);
                                        //刷新后需要删除一个最小时间
                                        int lastPosition = list.size() - 1;
                                        // The insert made eleven entries; removing the last one
                                        // returns the card to ten by dropping the oldest.
                                        list.remove(lastPosition);
                                        holder.getContentList().getAdapter().notifyItemRemoved(lastPosition);
                                    }
                                }
                            }
                        }
                    } else { //未满十条数据
                        // Under ten records, the new one is always added, and nothing is dropped.
                        if (data.getRecordTime() > max) { //比最大时间大，插入到最顶端
                            if (holder.getContentList().getAdapter() != null) {
                                list.add(0, data);
                                holder.getContentList().getAdapter().notifyItemInserted(0);
                            }
                        } else { //比最大时间小
                            // Example: times [50,40,30,20,10] and data 35 give index 2, so the
                            // list becomes [50,40,35,30,20,10].
                            if (data.getRecordTime() > min) { //比最小值大，插入最大最小范围内
                                int insertPosition = -1;//插入的位置
                                //寻找插入位置
                                for (int i = 0; i < list.size(); i++) {
                                    ChickenBreedRecord recordItem = list.get(i);
                                    if (data.getRecordTime() > recordItem.getRecordTime()) {
                                        insertPosition = i;
                                        break;
                                    }
                                }
                                if (insertPosition != -1) { //找到的位置
                                    if (holder.getContentList().getAdapter() != null) {
                                        list.add(insertPosition, data);
                                        holder.getContentList().getAdapter().notifyItemInserted(insertPosition);
                                    }
                                }

                            } else { //比最小值还小，插入到最后
                                // A time equal to or older than the current oldest goes at the
                                // end.
                                if (holder.getContentList().getAdapter() != null) {
                                    list.add(data);
                                    holder.getContentList().getAdapter().notifyItemInserted(list.size() - 1);
                                }
                            }
                        }
                    }
                } else {
                    //之前被隐藏数据显示空布局，现在点击新增添加第一条数据需要手动重新装载recyclerview适配器
                    if (holder.getContentList().getAdapter() != null && holder.getContentList().getAdapter() instanceof FormItemAdapter) {
                        // The empty-list case rebuilds the inner adapter from the whole list,
                        // using the row's current tab, instead of announcing a single insert.
                        list.add(0, data);
                        FormItemAdapter adapter = (FormItemAdapter) holder.getContentList().getAdapter();
                        adapter.replaceRecords(items.get(holder.getAdapterPosition()).getTabPosition(), list);
                    }

                }
            }
        }
    }

    /**
     * The first argument is used as the row index and the second is stored as the row's survival
     * count. The payload string makes the card rebind only its alive text.
     */
    public void updateSurvivalCount(int aliveCount, long recordTime) {
        if (items != null) {
            items.get(aliveCount).setSurvivalCount(recordTime);
            notifyItemChanged(aliveCount, "更新存栏量");
        }
    }

    /**
     * Sets the card look for tab 0, 1 or 2: the matching tab-line button, a left, middle or right
     * card background, and the column labels. Any other value leaves the views as they are.
     */
    public void updateTabView(RecordViewHolder holder, int position) {
        if (position == 0) {
            holder.getTabLineGroup().check(R.id.rb_tab_line_1);
            holder.getContentLayout().setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_left);
            holder.getRow2Text().setVisibility(View.VISIBLE);
            holder.getRow3Text().setVisibility(View.VISIBLE);
            holder.getRow2Text().setText(context.getString(R.string.total_unit_kg));
            holder.getRow3Text().setText(context.getString(R.string.average_g));
        } else if (position == 1) {
            holder.getTabLineGroup().check(R.id.rb_tab_line_2);
            holder.getContentLayout().setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card);
            holder.getRow2Text().setVisibility(View.VISIBLE);
            holder.getRow3Text().setVisibility(View.VISIBLE);
            holder.getRow2Text().setText(context.getString(R.string.total_unit_ge));
            holder.getRow3Text().setText(context.getString(R.string.average_ge));
        } else if (position == 2) {
            holder.getTabLineGroup().check(R.id.rb_tab_line_3);
            holder.getContentLayout().setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_right);
            holder.getRow2Text().setVisibility(View.VISIBLE);
            // The third tab shows only one total column, so the average column is hidden.
            holder.getRow3Text().setVisibility(View.GONE);
            holder.getRow2Text().setText(context.getString(R.string.total_unit_single));
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Wraps every repository query this adapter makes. showLoading comes before the work, and
     * hideLoading comes on success or failure.
     */
    public interface LoadingListener {
        void showLoading();

        void hideLoading();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflated with the parent for layout params, but not attached; RecyclerView attaches it
        // itself.
        View itemView = inflater.inflate(R.layout.view_chicken_production_records, parent, false);

        return new RecordViewHolder(itemView);
    }

    /**
     * Partial-bind entry point. Payloads from updateSurvivalCount arrive here, so a single field
     * can be refreshed without rebuilding the inner list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            // With no payloads, the base implementation forwards to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            //局部刷新
            RecordItemBean item = items.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                Object obj = payloads.get(i);
                if (obj instanceof String) {
                    String action = (String) obj;
                    if (!StringUtils.isEmpty(action)) {
                        // This is the only payload handled. It must match the string sent by
                        // updateSurvivalCount exactly, and any other payload is ignored.
                        if (action.equals("更新存栏量")) {
                            holder.getAliveText().setText(String.format(context.getResources().getString(R.string.record_form_alive), "" + item.getSurvivalCount()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind: title, alive count, tab state, empty or list view, and a new inner adapter, plus
     * the record button's click handler.
     */
    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {

        RecordItemBean item = items.get(position);

        if (item == null) return;

        // Rows with factoryId 1 get a title that depends on whether the name equals the
        // reference-template string; other rows show their name.
        if (item.getFactoryId() == 1) {


            if (!StringUtils.isEmpty(item.getName()) &&
                    item.getName().equals(context.getResources().getString(R.string.reference_template))) {
                //举例模板
                holder.getShackNameText().setText(String.format(context.getResources().getString(R.string.record_form_title), item.getName() + "，请您新进鸡群"));
            } else {
                //其他新增鸡栋
                holder.getShackNameText().setText(String.format(context.getResources().getString(R.string.record_form_title), ""));
            }
        } else {
            //存在鸡栋
            holder.getShackNameText().setText(String.format(context.getResources().getString(R.string.record_form_title), "" + item.getName()));
        }

        // String concatenation turns the count into text, so a null value would show as the word
        // null.
        holder.getAliveText().setText(String.format(context.getResources().getString(R.string.record_form_alive), "" + item.getSurvivalCount()));

        // The listener is installed before check() below, so the check runs onTabChanged and sets
        // the tab views for this row's saved tab.
        holder.getTabGroup().setOnCheckedChangeListener((group, checkedId) -> onTabChanged(item, holder, group, checkedId));
        // This replaces any listener left on a recycled holder with one that does nothing. The
        // tab-line group only mirrors the chosen tab through updateTabView.
        holder.getTabLineGroup().setOnCheckedChangeListener((group, checkedId) -> {

        });
        // Any tab position other than 1 or 2 selects the first tab.
        switch (item.getTabPosition()) {
            case 1:
                holder.getTabGroup().check(R.id.rb_tab_2);
                break;

            case 2:
                holder.getTabGroup().check(R.id.rb_tab_3);
                break;

            default:
                holder.getTabGroup().check(R.id.rb_tab_1);
                break;

        }

        if (item.getRecordList() != null && item.getRecordList().size() > 0) {
            holder.getEmptyView().setVisibility(View.GONE);
            holder.getContentList().setVisibility(View.VISIBLE);
        } else {
            holder.getEmptyView().setVisibility(View.VISIBLE);
            holder.getContentList().setVisibility(View.GONE);
        }

        // Each bind installs a new layout manager and a new FormItemAdapter built from the row's
        // current tab and record list.
        holder.getContentList().setLayoutManager(new LinearLayoutManager(context));
        // Holders are recycled, so the divider is added only once per inner RecyclerView;
        // otherwise dividers would stack on every bind.
        if (holder.getContentList().getItemDecorationCount() == 0) {
            holder.getContentList().addItemDecoration(new SimpleDividerItemDecoration(context));
        }
        FormItemAdapter adapter = new FormItemAdapter();
        adapter.replaceRecords(item.getTabPosition(), item.getRecordList());
        holder.getContentList().setAdapter(adapter);

        // The adapter position is read when the button is tapped, not at bind time, so rows
        // inserted after binding are accounted for.
        QfqFunctionUtil.setClickEvent(holder.getRecordText(), () -> {
            openTodayRecord(item, holder.getAdapterPosition());
        });
    }

    /**
     * Finds today's record for the row, first in its in-memory list and otherwise through the
     * repository, then opens the record screen. The screen gets the row and record indexes that
     * updateRecord later uses.
     */
    private void openTodayRecord(RecordItemBean item, int position) {
        if (null != loadingListener) loadingListener.showLoading();

        // Records are matched by their formatted calendar day, so any time on the same day counts
        // as today.
        String todayTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
        selectedRecord = null;
        selectedRecordIndex = -1;
        if (item.getRecordList() != null) {
            for (int j = 0; j < item.getRecordList().size(); j++) {
                ChickenBreedRecord tempRecord = item.getRecordList().get(j);

                // Null records and records without a time are skipped, not treated as a match.
                if (null == tempRecord) continue;

                if (null == tempRecord.getRecordTime()) continue;

                String tempTime = TimeUtils.millis2String(tempRecord.getRecordTime(), "yyyy/MM/dd");
                // The first match in list order wins.
                if (todayTime.equals(tempTime)) {
                    selectedRecord = tempRecord;
                    selectedRecordIndex = j;
                    break;
                }
            }
        }

        // When no record for today is in the list, the repository is queried in the background,
        // and the screen opens only after the query returns.
        if (selectedRecordIndex == -1) {
            //没找到今天记录
            ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
                @Override
                public ChickenBreedRecord doInBackground() throws Throwable {
                    // Parsing the day string back gives the start of today. For example, a tap at
                    // 15:30 queries with midnight of the same day.
                    return ChickenRecordRepository.getInstance().getBreedRecordOnDay(item.getFactoryId(), TimeUtils.string2Millis(todayTime, "yyyy/MM/dd"));
                }

               @Override
                public void onSuccess(ChickenBreedRecord result) {
                    if (null != loadingListener) loadingListener.hideLoading();
                    Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
                    intent.putExtra("factoryId", item.getFactoryId());
                    intent.putExtra("factoryName", item.getName());
                    // result may be null when the repository has nothing for today; it is passed
                    // on as is.
                    intent.putExtra("data", result);
                    // position is the adapter position captured when the record button was tapped.
                    intent.putExtra("itemPosition", position);
                    // No record for today was in the inner list, so -1 is sent.
                    intent.putExtra("recordItemPosition", -1);
                    context.startActivity(intent);
                }

                @Override
                public void onFail(Throwable t) {
                    ToastUtils.showShort("查询出错");
                    if (null != loadingListener) loadingListener.hideLoading();
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }

        // A record for today was found in the list, so the screen opens at once with the record
        // and its index.
        Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
        intent.putExtra("factoryId", item.getFactoryId());
        intent.putExtra("factoryName", item.getName());
        intent.putExtra("data", selectedRecord);
        intent.putExtra("itemPosition", position);
        intent.putExtra("recordItemPosition", selectedRecordIndex);
        context.startActivity(intent);

        // The loading indicator is hidden only after the activity has been started.
        if (null != loadingListener) loadingListener.hideLoading();

    }

    /**
     * Maps the checked tab button to tab position 0, 1 or 2, stores it on the row and updates the
     * card look. An unknown id leaves the stored position unchanged.
     */
    private void onTabChanged(RecordItemBean item, RecordViewHolder holder, RadioGroup group, int checkedId) {

        if (checkedId == R.id.rb_tab_1) {
            item.setTabPosition(0);
            updateTabView(holder, 0);

        } else if (checkedId == R.id.rb_tab_2) {
            item.setTabPosition(1);
            updateTabView(holder, 1);

        } else if (checkedId == R.id.rb_tab_3) {
            item.setTabPosition(2);
            updateTabView(holder, 2);

        }
        // The inner adapter is told the row's current tab so it can present records for that tab.
        if (holder.getContentList().getAdapter() != null && holder.getContentList().getAdapter() instanceof FormItemAdapter) {
            ((FormItemAdapter) holder.getContentList().getAdapter()).setRecordType(item.getTabPosition());
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        private TextView       recordText;
        private TextView       shackNameText;
        private TextView       aliveText;
        private RadioGroup     tabGroup;
        private TextView       row1Text;
        private TextView       row2Text;
        private TextView       row3Text;
        private RadioGroup     tabLineGroup;
        private RecyclerView   contentList;
        private LinearLayout   contentLayout;
        private LinearLayout   emptyView;

        /**
         * All view lookups happen once, when the holder is created, and are reused on every
         * rebind.
         */
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            recordText = itemView.findViewById(R.id.tv_record);
            shackNameText = itemView.findViewById(R.id.tv_shack_name);
            aliveText = itemView.findViewById(R.id.tv_alive);
            tabGroup = itemView.findViewById(R.id.rg_tab);
            tabLineGroup = itemView.findViewById(R.id.rg_tab_line);
            row1Text = itemView.findViewById(R.id.tv_row1);
            row2Text = itemView.findViewById(R.id.tv_row2);
            row3Text = itemView.findViewById(R.id.tv_row3);
            contentList = itemView.findViewById(R.id.rv_content);
            contentLayout = itemView.findViewById(R.id.ll_content);
            emptyView = itemView.findViewById(R.id.empty_view);
        }

        public TextView getRecordText() {
            return recordText;
        }

        public TextView getShackNameText() {
            return shackNameText;
        }

        public TextView getAliveText() {
            return aliveText;
        }

        public RadioGroup getTabGroup() {
            return tabGroup;
        }

        public TextView getRow2Text() {
            return row2Text;
        }

        public TextView getRow3Text() {
            return row3Text;
        }

        public RadioGroup getTabLineGroup() {
            return tabLineGroup;
        }

        public RecyclerView getContentList() {
            return contentList;
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }


        public LinearLayout getEmptyView() {
            return emptyView;
        }

    }

}
