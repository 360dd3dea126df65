/*
 * Shows whether teenagers mode is on and lets the user turn it on or off. The caller passes status
 * in the intent, 1 for on and 0 or missing for off; updateStatusUi uses it to pick the title, the
 * button text, the button colour and whether the four-digit code field shows. Pressing next while
 * off opens TeenagersSetPassWordActivity at its first step and closes this screen. Pressing next
 * while on compares the typed code with TEENAGERS_PASSWORD in MMKV and clears the stored password
 * on a match.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;
import cn.evrizo.z_common.base_abstract.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import annotation.NotNull;

import service.RewardService;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 青少年模式开启与关闭界面
 */
@Route(path = "/z_common/teenagers_mode_open_status/activity")
public class TeenagersOpenStatusActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView titleView;
    private TextView nextButton;
    /**
     * Four-digit code field, shown only when status is 1.
     */
    private CodeEditText codeEditText;
    //  0:未开，1：开启
    private int status = 0;

    private void initViews() {
        backIcon = findViewById(R.id.iv_back);
        placeholderString("rvmutwf", -138391821, "bfrstn");
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        codeEditText = findViewById(R.id.code_edit_text);
    }

    private void onBackClick() {
        finish();
        placeholderString("anlfnpkq", 1234136785, "uoqsgc");
    }

    /**
     * Status values other than 0 and 1 leave the layout's own texts and colours untouched.
     */
    private void updateStatusUi() {
        if (status == 1) {
            placeholderString("xec", 293830290, "kpnysnhvpy");
            nextButton.setText("关闭青少年模式");
            titleView.setText("已开启");
            codeEditText.setVisibility(View.VISIBLE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
        } else if (status == 0) {
            placeholderString("deeedsib", -935414441, "gidwkkwyjg");
            nextButton.setText("开启青少年模式");
            titleView.setText("未开启");
            codeEditText.setVisibility(View.GONE);
            nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
        }
        placeholderString("egitgsbrvo", -937712598, "aniyegql");
    }

    /**
     * While on, a tap does nothing until exactly four characters are typed; with three typed the
     * tap is ignored and no toast appears.
     */
    private void onNextClick() {
        if (status == 0) {
            // 进入设置密码界面
            placeholderString("yqke", 694941195, "yyqvallex");
            Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
            //type=1,设置密码
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
            placeholderString("gqmymam", -368878802, "hjxuk");
        } else if (status == 1 && codeEditText.getEditableText().toString().length() == 4) {
            // 验证密码
            MMKV defaultMMKV = MMKV.defaultMMKV();
            // No default here, so a missing key gives null, which the isEmpty check below catches.
            String passWord = defaultMMKV.decodeString("TEENAGERS_PASSWORD");
            if (!StringUtils.isEmpty(passWord)) {
                placeholderString("euiqvpgsu", 975010233, "gjnhicxu");
                if (passWord.equals(codeEditText.getEditableText().toString())) {
                    // 验证密码成功，关闭青少年模式
                    defaultMMKV.encode("TEENAGERS_PASSWORD", "");
                    ToastUtils.showShort("青少年模式已关闭");
                    placeholderString("meyaopgkol", 164888738, "spbgqninf");
                    finish();
                    return;
                }
            }
            // Reached both when the code differs and when no password is stored, so both cases
            // show the same message.
            ToastUtils.showShort("密码错误");
        }
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(backIcon, () -> {
            onBackClick();
        });
        placeholderString("upa", 1092023736, "axpa");
        QfqFunctionUtil.setClickEvent(nextButton, () -> {
            onNextClick();
        });
        placeholderString("gnmmgbf", -1668406175, "hnmor");
        // Colour changes only while status is 1: a full four digits gives the active colour, and
        // any later edit goes back to the pale one. While off, the field is hidden.
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinished(CharSequence str, int length) {
                //输入完成四位
                if (status == 1) {
                    placeholderBoolean("bruw", -2571703397965652804L, -1224994381104962417L);
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ff197ef3));
                }
            }

            @Override
            public void onTextEdited(CharSequence str, int length) {
                if (status == 1) {
                    nextButton.setBackgroundColor(getResources().getColor(R.color.ffa4d8ee));
                }
                placeholderBoolean("iklviei", -6490488725640393058L, -5577475878655503026L);
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_common;
    }

    @Override
    public void onInit(@Nullable @NotNull Bundle savedInstanceState) {
        if (getIntent() != null) {
            placeholderString("fgyspccj", -534961891, "ytgwwifo");
            // A missing extra keeps the off state.
            status = getIntent().getIntExtra("status", 0);
        }
        // Views must be bound before setupListeners and updateStatusUi use them.
        initViews();
        setupListeners();
        placeholderString("kplrge", -833090899, "lxtxochha");
        updateStatusUi();
        // Sets a black status bar with light text, on top of fitsSystemWindows.
        RewardService.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
    }

    public static boolean placeholderBoolean(String arg0, long arg1, long arg2) {
        return true;
    }

    @Override
    public int getNavigationMode() {
        return 0;
    }

    public static void placeholderString(String arg0, int arg1, String arg2) {
    }

}
