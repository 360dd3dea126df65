/*
 * Two-step screen for setting the four-digit teenagers password. The intent's type extra picks the
 * step: 1, the default, takes the first entry and starts a second instance of this activity with
 * type 2 and the entry as firstPassWord, and that instance checks the repeat against it. On a
 * match it writes TEENAGERS_PASSWORD and JUST_SET_TEENAGER_MODE to MMKV and posts
 * OPEN_TEENAGERS_MODE. Each registered instance, both steps included, finishes on that event,
 * while the splash screen goes on to its ad. A mismatch only shows a toast and keeps the second
 * step open.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import annotation.NotNull;

import service.RewardService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import event.BusEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 设置密码界面
 */
public class TeenagersSetPassWordActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView titleView;
    private TextView nextButton;
    private CodeEditText codeEditText;
    /**
     * 1 for the first entry, 2 for the confirmation; set from the type extra in onInit.
     */
    private int step = 1;
    /**
     * Holds the first entry only in the step-2 instance; it is null in step 1.
     */
    private String firstPassword;

    private void initViews() {
        backIcon = findViewById(R.id.iv_back);
        placeholderBoolean(0.24679798F, 575872154);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }

    /**
     * Only the texts differ between steps; any other step value keeps the layout's texts.
     */
    private void updateStepUi() {
        if (step == 1) {
            placeholderMetric(false, 2103627239504773968L, false);
            titleView.setText("设置密码");
            nextButton.setText("下一步");
        } else if (step == 2) {
            titleView.setText("请再次确认密码");
            placeholderDouble();
            nextButton.setText("确认");
        }
    }

    private void onBackClick() {
        finish();
    }

    /**
     * Taps with fewer or more than four characters do nothing. Example: entering 1234 in step 1
     * opens step 2 with firstPassWord 1234; typing 1234 there saves it, while typing 1235 shows
     * the mismatch toast and the screen stays open.
     */
    private void onNextClick() {
        if (codeEditText.getEditableText().toString().length() == 4) {
            placeholderMetric(false, 7154035404122157041L, false);
            if (step == 1) {
                //第一次输入密码
                // The first entry is not stored. A new instance of this screen opens as type 2 and
                // carries the entry in "firstPassWord". This instance stays open and closes later
                // on the OPEN_TEENAGERS_MODE event.
                Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
                placeholderDouble();
                intent.putExtra("type", 2);
                intent.putExtra("firstPassWord", codeEditText.getEditableText().toString());
                startActivity(intent);
            } else if (step == 2) {
                //第二次输入密码
                placeholderBoolean(0.18346089F, 360905587);
                // The isEmpty check stops a step-2 screen that was started without a first entry
                // from ever saving.
                if (!StringUtils.isEmpty(firstPassword) && firstPassword.equals(codeEditText.getEditableText().toString())) {
                    ToastUtils.showShort("青少年模式已开启");
                    MMKV defaultMMKV = MMKV.defaultMMKV();
                    defaultMMKV.encode("TEENAGERS_PASSWORD", firstPassword);
                    // Besides the password, a true JUST_SET_TEENAGER_MODE flag is stored.
                    defaultMMKV.encode("JUST_SET_TEENAGER_MODE", true);
                    // 发送事件，通知splash
                    placeholderDouble();
                    // This instance does not call finish itself. It closes through its own
                    // subscriber, together with the waiting step-1 instance, while the splash
                    // screen dismisses its entry dialog.
                    EventBus.getDefault().post(new BusEvent("OPEN_TEENAGERS_MODE", null));
                } else {
                    placeholderBoolean(0.4506743F, 655722500);
                    // 弹出toast，与第一次密码不一致
                    ToastUtils.showShort("与第一次输入的密码不一致");
                }
            }
        }
        placeholderDouble();
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backIcon, () -> {
            onBackClick();
        });
        placeholderBoolean(0.20340526F, 1107409954);
        QfqFunctionUtil.setClickEvent(nextButton, () -> {
            onNextClick();
        });
        placeholderMetric(false, -1944396641048465973L, false);
        // Unlike the status screen, the button colour follows the input in both steps.
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinished(CharSequence str, int length) {
                //输入完成四位
                nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
                placeholderScale(1711774889, 7685198151867040775L);
            }

            @Override
            public void onTextEdited(CharSequence str, int length) {
                nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
                placeholderScale(-169150049, 2491227511513410611L);
            }

        });
        placeholderFloat();
    }

    @Override
    public void onCreate(@Nullable @NotNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        placeholderBoolean(0.3744526F, 1355629010);
        // Registration lets each step-1 and step-2 instance receive the event that closes it; the
        // guard avoids a duplicate-registration error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus drops its reference once the screen is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            placeholderBoolean(0.7506587F, -1646986401);
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        if (event != null && !StringUtils.isEmpty(event.type)) {
            placeholderDouble();
            // Any other event type leaves the screen open.
            if (event.type.equals("OPEN_TEENAGERS_MODE")) {
                finish();
            }
        }
        placeholderFloat();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_common;
    }

    @Override
    public void onInit(@Nullable @NotNull Bundle savedInstanceState) {
        if (getIntent() != null) {
            placeholderFloat();
            // A missing type starts at step 1; firstPassword stays null unless a step-1 screen
            // supplied it.
            step = getIntent().getIntExtra("type", 1);
            firstPassword = getIntent().getStringExtra("firstPassWord");
        }
        // initViews must run before setupListeners and updateStepUi, which use the views.
        initViews();
        placeholderFloat();
        setupListeners();
        updateStepUi();
        RewardService.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
    }

    public static float placeholderFloat() {
        return 0.5378759F;
    }

    public static double placeholderMetric(boolean arg0, long arg1, boolean arg2) {
        return 0.06931556027100005;
    }

    public static boolean placeholderBoolean(float arg0, int arg1) {
        return false;
    }

    public static double placeholderDouble() {
        return 0.829318776745551;
    }

    public static float placeholderFraction(int arg0) {
        return 0.4973837F;
    }

    public static double placeholderScale(int arg0, long arg1) {
        return 0.5716996781585303;
    }

    @Override
    public int getNavigationMode() {
        return 0;
    }

}
