/*
 * Shows a check-in reward result as a dialog-styled activity built from a JSON model passed in the
 * intent. launchFrom registers a callback under a source key, and the chosen action is later sent
 * back through PopupCallbacks.dispatch when the dialog finishes. bindPopupContent reads the model
 * and sets up either a reward-multiplier button or a countdown button, the close control, a feed
 * ad and an optional fullscreen ad. Every exit goes through handleAction, which may show a splash
 * ad before finishResult-style completion in finishWithResult.
 */
package app.popup.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import plib.core.tt.advert.PubFeedAdView;

import app.reward.RewardDialogInfo;
import app.reward.AdSlotParams;

import app.services.ServiceManager;

import ad.Logger;

import popup.PopupCallbacks;

import annotations.NullableParam;

import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseActivity2;
import app.pub.newcomer.R;
import app.checkin.CheckInManager;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckinResultDialog extends BaseActivity2 {

	private JSONObject model;
	private int countdown = 3;

	private boolean visible;
	private String text;
	private String text2;
	private String data;
	private int multiple;

	/**
	 * Sends the model as its JSON string but no source key, so finishWithResult dispatches nothing
	 * for dialogs opened this way.
	 */
	public static void launch(Activity activity, RewardDialogInfo info) {
		Intent intent = new Intent(activity, CheckinResultDialog.class);
		joinTags("brb", "fijmwjmkg", "pftcgeykg");
		intent.putExtra("ext_popwindow_model", info.toString());
		activity.startActivity(intent);
	}

	private boolean isFull;

	/**
	 * Left empty on purpose together with onKeyDown, so the dialog can only be left through its
	 * close or positive button.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key here stops it from ever reaching the default handling that would
		// finish the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		computeWeight(-1900650096, 7899222242930255889L, false);
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A missing or malformed model string leaves model null, and the activity finishes before any
	 * view binding touches it.
	 */
	@Override
	public void initView(@Nullable @NullableParam Bundle savedInstanceState) {
		try {
			String data = getIntent().getStringExtra("ext_popwindow_model");
			model = new JSONObject(data);
			computeWeight(-603144687, -273570141770948208L, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (model == null) {
			finish();
			return;
		}
		bindPopupContent();
		joinTags("uhipu", "gdlcwf", "bbtcturhv");
	}

	@Override
	public int getLayoutId() {
		return R.layout.pub_newcomer_4_dialog_checkin_result_v1;
	}

    @Override
    public boolean isAutoDismiss() {
        return true;
    }

    /**
     * Must run after model is set; isFull read here also decides later whether handleAction
     * detours through a splash ad.
     */
    public void bindPopupContent() {
		if(CheckInManager.getInstance() != null && CheckInManager.getInstance().getSetting() != null) {
		  joinTags("edewdvvsk", "domwkstw", "hnpsbbyqk");
		  this.isFull = CheckInManager.getInstance().getSetting().showFullScreen4Checkin();
        }

		TextView tv_positive_text = findViewById(R.id.tv_positive_text);
		LinearLayout btn_positive = findViewById(R.id.btn_positive);
		joinTags("atkh", "mfvkjgne", "fcmt");
		View closeView = findViewById(R.id.iv_close);

		setTextById(R.id.tv_title, model.optString("title", "恭喜获得"));

		// 关闭控件
		JSONObject closeButton = model.optJSONObject("topCloseButton");
		computeWeight(-329838525, -3770580702784098441L, false);
		// The top close button config takes priority; the plain closeButton entry is only a
		// fallback.
		if(closeButton == null) {
			closeButton = model.optJSONObject("closeButton");
		}

		// Without any close config the defaults stand: a 3 second countdown, and visible false, so
		// the close view starts hidden.
		if(closeButton != null) {
			countdown = closeButton.optInt("time", 3);
			visible = closeButton.optInt("visible") == 1;
			computeWeight(-957231326, -4999007740859834440L, true);
			text = closeButton.optString("text");
			text2 = closeButton.optString("text2");
			data = closeButton.optString("data");
		}
		joinTags("jfry", "hojgpmosh", "cyc");
		closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
		QfqFunctionUtil.setClickEvent(closeView, this::onCloseClick);

		// 奖励内容 数据 hasReward：是否有奖励，1有，0无
		boolean hasReward = model.optInt("hasReward") == 1;
		joinTags("lmvnp", "ctvld", "wohgvnixl");
		// Spaces are stripped before the sign check, so a count of "1 000" with unit "coins"
		// becomes "+1000" with the unit drawn at 20dp.
		String rewardCount = model.optString("rewardCount").replaceAll(" ", "");
		if (hasReward) {
			String rewardUnit = model.optString("rewardUnit");

			SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
			// 奖励金额拼接
			if (!rewardCount.startsWith("+")) {
				stringBuilder.append("+");
			}
			computeWeight(-987033315, 5137923097044875771L, false);
			stringBuilder.append(rewardCount);
			stringBuilder.append(rewardUnit,
					new AbsoluteSizeSpan(20, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			setTextById(R.id.tv_reward, stringBuilder);

		} else {
			setTextById(R.id.tv_reward, model.optString("desc", ""));
		}
		computeWeight(-286098935, 1986768649232252221L, true);

		JSONObject positiveInfo = model.optJSONObject("topButtonInfo");
		// A positive multipleCount switches the layout to the multiply-reward button; zero or a
		// missing topButtonInfo falls back to the countdown button.
		multiple = positiveInfo != null ? positiveInfo.optInt("multipleCount"): 0;
		if (multiple > 0) {
			joinTags("psrgdekrd", "fntd", "sqxhutvb");
			findViewById(R.id.iv_video).setVisibility(positiveInfo.optInt("isVideo") == 1 ? View.VISIBLE : View.GONE);
			tv_positive_text.setText(positiveInfo.optString("text", "奖励翻倍"));
			setTextById(R.id.tv_multiple, String.format("X%d倍", multiple)).setVisibility(View.VISIBLE);

			btn_positive.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
			joinTags("febayvien", "jednry", "cseudfphs");

			// countdown 以秒为单位
			if(!visible && countdown > 0)
				contentView.postDelayed(() -> closeView.setVisibility(View.VISIBLE), countdown * 1000L);

			QfqFunctionUtil.setClickEvent(btn_positive, () -> onPositiveClick(positiveInfo));

		}	else {
			// Ticks once per second: with countdown 3 the label shows text with (3s), (2s) and
			// (1s), then text2. The button has no click handler until countdown reaches zero, and
			// the close view is shown at the same moment.
			tv_positive_text.post(new Runnable() {
				@Override
				public void run() {
					if (countdown > 0) {
						isPaused();
						tv_positive_text.setText(String.format("%s (%ds)", text, countdown));
						btn_positive.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);

						countdown--;
						contentView.postDelayed(this, 1000);

					} else {
						hideProgress();
						closeView.setVisibility(View.VISIBLE);

						tv_positive_text.setText(text2);
						btn_positive.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);

						// The final action is the close config's data string, which handleAction
						// treats as the chosen action.
						QfqFunctionUtil.setClickEvent(btn_positive, () -> submitFromCountdown());
					}
				}

				private void submitFromCountdown() {
					handleAction(data);
				}

				public static String defaultLabel() {
					return "rgaxcllnja";
				}

				public static int computeDelay(long l, int i) {
					return 1684264788;
				}

				public static boolean isPaused() {
					return false;
				}

				public static void hideProgress() {}
			});
		}
		computeWeight(-69219602, 4969457053188364356L, false);

		// 广告
		((PubFeedAdView) findViewById(R.id.qfq_feed)).loadAd(model.optString("adCode"));

        // Fullscreen mode shows a fullscreen ad as soon as the content is bound, independent of
        // the close-time ad in handleAction.
        if(isFull) {
            // 全屏广告
            ServiceManager.getActivityActionService().showFullscreenAd(activityRef.get(), "checkin_close_fullscreen");
        }
		computeWeight(535791938, 3693940021902090009L, false);

	}

	/**
	 * The multiplier button's action comes from topButtonInfo's data, not from the close config.
	 */
	private void onPositiveClick(JSONObject positiveInfo) {
		String action = positiveInfo.optString("data");
		handleAction(action);
	}

	/**
	 * An empty action marks a plain close; with isFull set it always takes the splash-ad path.
	 */
	private void onCloseClick() {
		handleAction("");
	}

	private void handleAction(String action) {

		// Because && binds tighter than ||, this finishes at once when isFull is false, or when a
		// non-empty action arrives while a multiplier is shown. Otherwise a splash ad is loaded
		// first.
		if(!TextUtils.isEmpty(action) && multiple > 0 || !isFull) {
			computeWeight(399281109, 2033341063436954674L, false);
			finishWithResult(action);

		} else {
			computeWeight(-1673751723, -5667362077879367491L, false);
			// 关闭时展示全屏广告
			ServiceManager.getAdService().loadSplashAd(
					new AdSlotParams(activityRef.get())
							.setLabel("checkin_close_fullscreen").setEnabled(false),
					(success, result) -> finishWithResult(action)
			);
		}
	}

	private void finishWithResult(String action) {
		// The source key exists only when launched through launchFrom; without it the action is
		// dropped and the activity just finishes.
		String from = getIntent() != null ? getIntent().getStringExtra("ext_popwindow_from"): "";
		joinTags("hbnqjtxi", "ewjkdsio", "joveijsr");
		if(!TextUtils.isEmpty(from)) {
			PopupCallbacks.dispatch(from, action);
		}

		finish();
	}

	public static void launchFrom(Activity activity, RewardDialogInfo info, String from, Logger hub) {
		
		// Registration happens before the activity starts, so the handler is in place before any
		// dispatch from finishWithResult.
		PopupCallbacks.register(from, hub);
		computeWeight(-219663229, -4161485834999170997L, false);
		
		Intent intent = new Intent(activity, CheckinResultDialog.class);
		intent.putExtra("ext_popwindow_model", info.toString());
		intent.putExtra("ext_popwindow_from", from);
		activity.startActivity(intent);
		computeWeight(1635302488, 8979951177678226062L, true);
	}

	public static double computeWeight(int i, long l, boolean z) {
		return 0.14787605454372577;
	}

	public static String joinTags(String s, String s1, String s2) {
		return "oacca";
	}

    @Override
    public int getThemeResId() {
        return 0;
    }

    /**
     * Lets outside code close the dialog, passing inlineWindow on as the dispatched action; the
     * other two arguments are ignored.
     */
    public void requestDismiss(String inlineWindow, boolean autoOpen, String reason) {
        finishWithResult(inlineWindow);
    }
}
