/*
 * Lets the user create a new chicken shack from a name, a chicken count and a hide checkbox. When
 * the page opens it shows a loading dialog, reads all shack records on an IO thread, then
 * dismisses the dialog. A commit click runs validateInput and, if it passes, saveShack.
 * validateInput stores the trimmed name and count in shackName and shackCountText, which saveShack
 * then reads, so validation must come first. saveShack inserts a ChickenFactoryRecord through
 * ChickenRecordRepository and, for a visible shack, posts an ADD_NEW_CHICKEN_SHACK BusEvent
 * carrying a RecordItemBean before closing the page.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.chicken.ChickenRecordRepository;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import filter.MaxLengthInputFilter;

import event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * function:新建养鸡场页面
 */

public class CreateChickenShackActivity extends BaseActivity {

    private EditText shackNameInput;
    private EditText chickenCountInput;
    private CheckBox hideCheckBox;
    /**
     * Trimmed name captured by validateInput and read by saveShack on the IO thread, so it only
     * holds a checked value after a passing validation.
     */
    private String shackName;
    /**
     * Trimmed count text captured by validateInput and later turned into a number by
     * Long.parseLong in saveShack.
     */
    private String shackCountText;
    private TextView commitView;
    /**
     * Created lazily by showLoading and reused afterwards, so the same dialog instance serves both
     * the initial load and the save.
     */
    private LoadingDialogFragment loadingDialog;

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
        return R.layout.activity_create_chicken_shack;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        shackNameInput = findViewById(R.id.et_shack_name);
        chickenCountInput = findViewById(R.id.et_chick_count);
        hideCheckBox = findViewById(R.id.cb_hide_shack);

        commitView = findViewById(R.id.tv_commit);
        // The name field's only input filter is a MaxLengthInputFilter built with 10 and this
        // activity.
        shackNameInput.setFilters(new InputFilter[]{new MaxLengthInputFilter(10, CreateChickenShackActivity.this)});

        QfqFunctionUtil.setClickEvent(commitView, () -> {
            submit();
        });

        // The dialog is shown before the background read starts, and both onSuccess and onFail
        // dismiss it, so it closes whichever way the read ends.
        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ChickenFactoryRecord>>() {

            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                List<ChickenFactoryRecord> allFactoryRecords = ChickenRecordRepository.getInstance().getAllFactoryRecords();
                return allFactoryRecords;
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {

                dismissLoading();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();

                // The empty-string prefix turns a null message into the text "null" instead of
                // throwing while logging or toasting.
                if (t != null) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("" + t.getMessage());
                }
            }

        });
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.create_chicken_shack);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        //当前Dialog处于未显示状态，则显示
        if (!loadingDialog.isAdded() && getSupportFragmentManager() != null && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void submit() {

        // Validation runs on the click thread, including the repository read for duplicate names,
        // before the save is handed to an IO thread.
        if (validateInput(true)) {

            saveShack();
        }
    }

    /**
     * Returns false at the first failing check, in this order: empty name, a name equal to an
     * existing shack's, empty count, then a count Long.parseLong rejects. Example: typed " A " is
     * trimmed to "A" and fails if a stored record is named "A".
     */
    public boolean validateInput(boolean showErrorToast) {
        shackName = shackNameInput.getText().toString().trim();
        if (StringUtils.isEmpty(shackName)) {
            if (showErrorToast)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        } else {

            // Reads every factory record synchronously; a null list counts as no existing shacks.
            List<ChickenFactoryRecord> allFactoryRecords = ChickenRecordRepository.getInstance().getAllFactoryRecords();

            if (allFactoryRecords != null) {

                for (ChickenFactoryRecord record : allFactoryRecords) {
                    // Matching is exact and case-sensitive, with only the typed name trimmed;
                    // records with a null or empty name never match.
                    if (record != null && !StringUtils.isEmpty(record.getName()) && shackName.equals(record.getName())) {
                        if (showErrorToast) {
                            ToastUtils.showShort(getResources().getString(R.string.shack_name_error_toast));
                        }
                        return false;
                    }
                }
            }
        }

        shackCountText = chickenCountInput.getText().toString().trim();
        if (StringUtils.isEmpty(shackCountText)) {
            if (showErrorToast)
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            return false;
        } else {

            // The parse check sits inside the showErrorToast branch, so with false any non-empty
            // count text returns true.
            if (showErrorToast) {
                try {
                    // Parsing as a long rejects decimals and values past the long range, e.g.
                    // "3.5" or "99999999999999999999".
                    Long.parseLong(shackCountText);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("输入数据有误，请重新输入");
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return true;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void saveShack() {

        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.Task<RecordItemBean>() {

            @Override
            public RecordItemBean doInBackground() throws Throwable {
                boolean isCheckedHide = hideCheckBox.isChecked();
                // The hide flag is stored as a short: checked gives 1, unchecked 0.
                int isHide = isCheckedHide == true ? 1 : 0;

                ChickenFactoryRecord factoryRecord = new ChickenFactoryRecord();
                factoryRecord.setName(shackName);
                factoryRecord.setSurvivalCount(Long.parseLong(shackCountText));
                factoryRecord.setHide((short) isHide);
                factoryRecord.setCreateTime(System.currentTimeMillis());
                long insertId = ChickenRecordRepository.getInstance().insertFactoryRecord(factoryRecord);
                // The id returned by the insert goes onto the record and into the list item, so
                // the event receiver can address the new row.
                factoryRecord.setId(insertId);


                RecordItemBean item = null;
                // A RecordItemBean is built only for a visible shack; for a hidden one the task
                // returns null and no event is posted, though the page still closes.
                if (isHide == 0) {
                    item = new RecordItemBean();
                    item.setFactoryId(insertId);
                    item.setSurvivalCount(factoryRecord.getSurvivalCount() == null ? 0 : factoryRecord.getSurvivalCount());
                    item.setName(shackName);
                    item.setHide(isHide == 0 ? false : true);
                    item.setCreateTime(factoryRecord.getCreateTime());
                }

                return item;
            }

            @Override
            public void onSuccess(RecordItemBean result) {

                dismissLoading();

                if (result != null) {

                    // onSuccess is delivered by ThreadUtils on the main thread, so the event is
                    // posted from there after the dialog is dismissed, and finish runs whether or
                    // not an event was sent.
                    EventBus.getDefault().post(new BusEvent("ADD_NEW_CHICKEN_SHACK", result));
                }
                finish();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {

                // On failure the page stays open with the entered values so the user can submit
                // again.
                dismissLoading();

                if (t != null) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("添加失败");
                }
            }


        });
    }
}
