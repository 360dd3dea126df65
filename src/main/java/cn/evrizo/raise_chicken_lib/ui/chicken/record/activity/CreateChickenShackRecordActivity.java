/*
 * Lets the user enter or edit one daily breeding record for a shack: alive count, feed amount, egg
 * count, dead count and a hide flag. initView reads the shack name, factoryId, two list positions
 * and an optional existing ChickenBreedRecord from the intent, and pre-fills the fields from that
 * record. A commit click runs validateInput, which also stores the trimmed texts in fields.
 * saveRecord then writes the record on an IO thread, as an update when a record was passed in and
 * otherwise as an insert. It then syncs the shack's survival count and posts
 * UPDATE_FACTORY_ALIVE_COUNT and UPDATE_RECORD_ITEM BusEvents before closing.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.chicken.ChickenRecordRepository;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * function:新建养殖记录页面
 */

public class CreateChickenShackRecordActivity extends BaseActivity {

    private TextView shackNameView;
    private TextView dateView;
    private TextView commitView;
    /**
     * Time stamped onto the record: the passed record's time when it has one, otherwise the moment
     * initView ran.
     */
    private long recordTime;
    private EditText aliveCountInput;
    private String aliveCountText;
    private EditText feedInput;
    private EditText eggInput;
    private EditText deadCountInput;
    private String feedAmountText;
    private String eggCountText;
    private String deadCountText;
    /**
     * -1 marks a missing factoryId extra; validateInput refuses to save while it stays -1.
     */
    private long factoryId = -1;
    private CheckBox hideCheckBox;
    /**
     * Set inside saveRecord when a record came in through the intent, and it chooses update over
     * insert.
     */
    private boolean isEditMode;
    /**
     * Record from the "data" extra when editing, or null for a new entry; saveRecord fills it in
     * place and returns it as the task result.
     */
    private ChickenBreedRecord breedRecord;
    /**
     * This and recordItemPosition come from the intent, default to -1, and travel back unchanged
     * in the RefreshFormBean payloads so listeners can locate the rows to refresh.
     */
    private int itemPosition;
    private int recordItemPosition;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack_record;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        shackNameView = findViewById(R.id.tv_shack_name);
        dateView = findViewById(R.id.tv_date);

        commitView = findViewById(R.id.tv_commit);

        aliveCountInput = findViewById(R.id.et_alive_count);
        feedInput = findViewById(R.id.et_loss);
        eggInput = findViewById(R.id.et_egg);
        deadCountInput = findViewById(R.id.et_died);

        hideCheckBox = findViewById(R.id.cb_hide_shack);

        if (getIntent() != null) {
            String name = getIntent().getStringExtra("factoryName");

            // An absent or empty name leaves the label blank, which makes validateInput reject the
            // save with shack_name_empty_tips.
            if (StringUtils.isEmpty(name)) {
                shackNameView.setText("");
            } else {
                shackNameView.setText(name);
            }

            factoryId = getIntent().getLongExtra("factoryId", -1);

            breedRecord = getIntent().getParcelableExtra("data");
            itemPosition = getIntent().getIntExtra("itemPosition", -1);
            recordItemPosition = getIntent().getIntExtra("recordItemPosition", -1);
        }

        recordTime = System.currentTimeMillis();

        // When editing, each field is pre-filled only where the stored value is non-null, so null
        // columns stay empty and must be typed before validation passes.
        if (breedRecord != null) {

            if (breedRecord.getRecordTime() != null) {
                recordTime = breedRecord.getRecordTime();
                String dateText = TimeUtils.millis2String(breedRecord.getRecordTime(), "yyyy/MM/dd");
                dateView.setText(dateText + "");
            }
            if (breedRecord.getSurvivalCount() != null) {
                aliveCountInput.setText(breedRecord.getSurvivalCount() + "");
            }
            if (breedRecord.getFeedAmount() != null) {
                feedInput.setText(breedRecord.getFeedAmount() + "");
            }
            if (breedRecord.getEggCount() != null) {
                eggInput.setText(breedRecord.getEggCount() + "");
            }
            if (breedRecord.getDeadCount() != null) {
                deadCountInput.setText(breedRecord.getDeadCount() + "");
            }
            // A stored hide value of 1 ticks the box; any other value leaves it unchecked.
            if (breedRecord.getHide() == 1) {
                hideCheckBox.setChecked(true);
            }
        } else {
            // For a new record the label shows the current time formatted as year/month/day.
            String dateText = TimeUtils.millis2String(recordTime, "yyyy/MM/dd");
            dateView.setText(dateText + "");
        }

        QfqFunctionUtil.setClickEvent(commitView, () -> {
            onCommitClicked();
        });

    }

    private void onCommitClicked() {

        if (validateInput(true)) {

            saveRecord();
        }
    }

    /**
     * @return true合法
     */
    private boolean validateInput(boolean showTips) {
        // Checks run in order and stop at the first failure: name label, date label, emptiness of
        // the four inputs, number formats, then factoryId.
        String shackNameText = shackNameView.getText().toString().trim();
        if (StringUtils.isEmpty(shackNameText)) {
            if (showTips)
                ToastUtils.showShort(getResources().getString(R.string.shack_name_empty_tips));
            return false;
        }
        String dateText = dateView.getText().toString().trim();

        if (StringUtils.isEmpty(dateText)) {
            if (showTips)
                ToastUtils.showShort(getResources().getString(R.string.date_empty_tips));
            return false;
        }

        aliveCountText = aliveCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(aliveCountText)) {
            if (showTips)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }
        feedAmountText = feedInput.getText().toString().trim();
        if (StringUtils.isEmpty(feedAmountText)) {
            if (showTips)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }
        eggCountText = eggInput.getText().toString().trim();
        if (StringUtils.isEmpty(eggCountText)) {
            if (showTips)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }
        deadCountText = deadCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(deadCountText)) {
            if (showTips)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        }

        // Feed may be fractional because it is parsed as a double, while the three counts must
        // parse as longs. For example, feed "2.5" passes but eggs "2.5" fails, and no sign check
        // is made, so "-3" passes.
        try {
            Long.parseLong(aliveCountText);
            Double.parseDouble(feedAmountText);
            Long.parseLong(eggCountText);
            Long.parseLong(deadCountText);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("输入数据有误，请重新输入");
            e.printStackTrace();
            return false;
        }

        // Checked last, so a missing id is only reported once every field is filled and parses.
        if (factoryId == -1) {
            if (showTips)
                ToastUtils.showShort("id不存在，请退出页面重试");
            return false;
        }

        return true;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.today_record);
    }

    /**
     * Unlike the shack page, no loading dialog is shown while this write runs.
     */
    public void saveRecord() {

        ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {

            @Override
            public ChickenBreedRecord doInBackground() throws Throwable {

                boolean checkedHide = hideCheckBox.isChecked();
                // isEditMode is decided here on the IO thread from whether a record came in;
                // otherwise a new record is created.
                if (breedRecord != null) {
                    isEditMode = true;
                } else {
                    breedRecord = new ChickenBreedRecord();
                }
                breedRecord.setFactoryId(factoryId);
                breedRecord.setRecordTime(recordTime);
                // Values are parsed from the texts validateInput stored, which have already passed
                // the format checks.
                breedRecord.setSurvivalCount(Long.parseLong(aliveCountText));
                // The typed text is converted exactly before rounding half-up to 2 places.
                // For example, "3.456" becomes 3.46 and "1.005" becomes 1.01.
                BigDecimal decimal = new BigDecimal(feedAmountText);
                decimal = decimal.multiply(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
                breedRecord.setFeedAmount(decimal.doubleValue());
                breedRecord.setEggCount(Long.parseLong(eggCountText));
                breedRecord.setDeadCount(Long.parseLong(deadCountText));
                if (checkedHide) {
                    breedRecord.setHide((short) 1);
                } else {
                    breedRecord.setHide((short) 0);
                }

                if (isEditMode) {
                    ChickenRecordRepository.getInstance().updateBreedRecord(breedRecord);
                } else {
                    long insertId;
                    // On a failed insert, breedRecord is reset to null before rethrowing. A later
                    // save then builds a fresh record and inserts again instead of switching to
                    // update mode for a record with no id.
                    try {
                        insertId = ChickenRecordRepository.getInstance().insertBreedRecord(breedRecord);
                    } catch (Throwable e) {
                        breedRecord = null;
                        throw e;
                    }
                    breedRecord.setId(insertId);
                }

                // The count returned by syncSurvivalCount is sent with itemPosition in
                // UPDATE_FACTORY_ALIVE_COUNT. That event is posted from the IO thread before the
                // task returns, so it goes out before UPDATE_RECORD_ITEM.
                long factorySurvivalCount = ChickenRecordRepository.getInstance().syncSurvivalCount(factoryId);

                RefreshFormBean formBean = new RefreshFormBean();
                formBean.setItemPosition(itemPosition);
                formBean.setAliveCount(factorySurvivalCount);

                EventBus.getDefault().post(new BusEvent("UPDATE_FACTORY_ALIVE_COUNT", formBean));

                return breedRecord;
            }

            @Override
            public void onSuccess(ChickenBreedRecord result) {

                // Carries both positions and the saved record, so listeners can locate and refresh
                // the row for this record.
                RefreshFormBean formBean = new RefreshFormBean();
                formBean.setItemPosition(itemPosition);
                formBean.setRecordItemPosition(recordItemPosition);
                formBean.setChickenBreedRecord(result);
                EventBus.getDefault().post(new BusEvent("UPDATE_RECORD_ITEM", formBean));

                finish();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {

                // Any failure, including a failed insert, update or sync, shows a toast and keeps
                // the page open with its inputs for another try.
                ToastUtils.showShort("添加失败");
                if (t != null) {
                    Log.e("TAG", "" + t.getMessage());
                }
            }

        });
    }
}
