/*
 * A self-inflating LinearLayout combining a three-tab RadioGroup, a second RadioGroup drawn as the
 * tab underline, and a RecyclerView inside a card-shaped content area. When a tab is checked, the
 * matching underline button is checked, the card background switches to its left, middle or right
 * variant, and that tab's show method runs. The list's inline adapter picks one of two row layouts
 * by view type.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.view.SimpleDividerItemDecoration;

import java.util.List;

import annotation.PrefsHelper;

import vch.qfq.raise_chicken_lib.R;

/**
 * 出栏记录
 */
public class ChickenProductionRecordsView extends LinearLayout {

    private List<ChickenBreedRecord> records;

    private RadioGroup tabGroup;
    private RadioGroup tabLineGroup;

    private LinearLayout contentLayout;
    private RecyclerView recyclerView;

    private int tabIndex;

    /**
     * Every constructor chains into the four-argument one, so init runs once for any creation
     * path, from code or from XML.
     */
    public ChickenProductionRecordsView(Context context) {
        this(context, null);
    }

    public ChickenProductionRecordsView(
            Context context,
            @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public ChickenProductionRecordsView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ChickenProductionRecordsView(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order matters: children must be inflated before bindViews can find them, and
     * setupRecyclerView needs recyclerView bound. The listener is attached after inflation, so a
     * tab already checked in XML does not trigger onTabChecked.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_chicken_production_records, this);
        bindViews();
        setupRecyclerView();
        tabGroup.setOnCheckedChangeListener(this::onTabChecked);
    }

    /**
     * Only reads child views by id from the inflated layout; calling it again rebinds the same
     * views.
     */
    public void bindViews() {
        this.contentLayout = findViewById(R.id.ll_content);
        this.tabGroup = findViewById(R.id.rg_tab);
        this.tabLineGroup = findViewById(R.id.rg_tab_line);
        this.recyclerView = findViewById(R.id.rv_content);
    }

    private void setupRecyclerView() {
        // Vertical list with a divider decoration between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // TODO 示例
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @PrefsHelper
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(
                    @NonNull @PrefsHelper ViewGroup parent,
                    int viewType
            ) {
                // View type 1 gets the title layout and every other type gets the info layout.
                // getItemViewType is not overridden here, so every row has type 0 and uses the
                // info layout.
                if (viewType == 1) {
                    return new RecordItemHolder(
                            LayoutInflater.from(parent.getContext()).inflate(
                                    R.layout.layout_chicken_production_records_list_item_title, parent, false
                            ));
                }
                return new RecordItemHolder(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.layout_chicken_production_records_list_item_info, parent, false
                        ));
            }

            @Override
            public void onBindViewHolder(@NonNull @PrefsHelper RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // The row count is fixed at 10 and does not depend on the records field.
                return 10;
            }
        });
    }

    private void onTabChecked(
            RadioGroup group,
            int checkedId
    ) {
        // Each tab id maps to its underline button and card background. Any other id, such as -1
        // after RadioGroup.clearCheck, matches no branch and changes nothing.
        if (checkedId == R.id.rb_tab_1) {
            tabLineGroup.check(R.id.rb_tab_line_1);
            contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_left);
            showTabOne();
        } else if  (checkedId == R.id.rb_tab_2) {
            tabLineGroup.check(R.id.rb_tab_line_2);
            contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card);
            showTabTwo();
        } else if (checkedId == R.id.rb_tab_3) {
            tabLineGroup.check(R.id.rb_tab_line_3);
            contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_right);
            showTabThree();
        }

    }

    private void showTabOne() {

    }

    private void showTabTwo() {

    }

    private void showTabThree() {

    }

    /**
     * Both row layouts must contain tv_info1, tv_info2 and tv_info3; findViewById returns null for
     * any that is missing.
     */
    public class RecordItemHolder extends RecyclerView.ViewHolder {
        private TextView info1;
        private TextView info2;
        private TextView info3;

        public RecordItemHolder(@NonNull @PrefsHelper View itemView) {
            super(itemView);
            info1 = itemView.findViewById(R.id.tv_info1);
            info2 = itemView.findViewById(R.id.tv_info2);
            info3 = itemView.findViewById(R.id.tv_info3);
        }
    }

}
