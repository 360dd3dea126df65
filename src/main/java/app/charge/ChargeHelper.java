/*
 * Implements the charge callbacks: an app update check, coin balance sync, charge listener
 * registration by URL, and a chained charge flow. In requestChargeHome each step starts from the
 * previous step's callback: charge/home, then charge/welcome, then a popup, then a rewarded video,
 * then charge/multipledo, then a second popup. Each reply is read as JSON, where status 0 means
 * success and model holds the payload. A failure ends the chain, with at most a toast or a printed
 * stack trace.
 */
package app.charge;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.popupwindow.ServiceLocator;
import app.popupwindow.WebBridge;
import app.ui.UpdateDialog;
import app.usercoin.ServerUrls;
import app.util.FeatureGate;
import app.util.ToastUtils2;

import app.reward.sdk.model.ApiResponse;
import app.reward.sdk.model.UserSession;
import renbezo.sdk.core.manager.AdLoaderManager;

import org.json.JSONObject;

import app.service.ChargeListener;

import app.bean.ChargeResult;

import app.manager.AdConfigManager;
import app.manager.WebViewCallbacks;

import adcallback.AdBaseController;

public class ChargeHelper implements ChargeListener {

  /**
   * The update result arrives in a callback, possibly after the activity has closed, so it returns
   * early when the context is null or finishing. No update or an empty apk link shows the
   * current-version toast only when the user asked for the check. An ignore value of 1 skips the
   * dialog silently.
   */
  @Override
  public void checkAppUpdate(Activity context, boolean userClick) {
    try {
      ServiceLocator.getUpdater().onInit(updateInfo -> {
        if (context == null || context.isFinishing()) {
          return;
        }
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.getApk())) {
          if (userClick) {
            ToastUtils2.showShort(context.getApplicationContext(), "当前已是最新版本" + FeatureGate.getAppVersion(context.getApplicationContext()));
          }
          return;
        }
        if (updateInfo.getIgnore() == 1) {
          return;
        }
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getApk())) {
          new UpdateDialog(context, updateInfo).show();
        }

      });
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * A null session is ignored; otherwise its coin count goes to the network layer.
   */
  @Override
  public void updateCoinBalance(UserSession user) {
    if (user != null) {
      AdConfigManager.getNetwork().updateCoin(user.getCoin());
    }
  }


  /**
   * The url doubles as the key. An empty or null url unregisters the charge info, and any other
   * url registers it under that url.
   */
  @Override
  public void applyChargeResult(WebViewCallbacks.ChargeInfo chargeInfo, String url) {
    if (TextUtils.isEmpty(url)) {
      AdConfigManager.getCharge().removeListener(chargeInfo);
    } else {
      AdConfigManager.getCharge().addListener(url, chargeInfo);
    }
  }


  /**
   * The chain starts only when charge/home returns status 0 with a model whose welcome flag is 1;
   * any other reply, or an error on this first request, does nothing.
   */
  @Override
  @Deprecated
  public void requestChargeHome(Activity activity, String url) {
    String uri = ServerUrls.getBaseUrl();
    AdConfigManager.getNetwork().requestGet(uri, "charge/home", null, new WebBridge.ResponseHandler() {
      @Override
      public void onErrorResponse(String error) {

      }

      @Override
      public void onResponse(JSONObject json) {
        JSONObject model;
        if (json != null && !TextUtils.isEmpty(json.toString())) {
          if (json.optInt("status") == 0 && (model = json.optJSONObject("model")) != null && model.optInt("welcome") == 1) {
            AdConfigManager.getNetwork().requestGet(uri, "charge/welcome", null, new WebBridge.ResponseHandler() {
              @Override
              public void onErrorResponse(String s) {
                ToastUtils2.showShort(activity.getApplicationContext(), s);
              }

              @Override
              public void onResponse(JSONObject welcomeJson) {
                try {
                  String str;
                  if (welcomeJson != null) {
                    str = welcomeJson.toString();
                  } else {
                    str = null;
                  }

                  if (TextUtils.isEmpty(str)) {
                    return;
                  }
                  // The reply is serialized back to a string and parsed with Gson into a typed
                  // ApiResponse, so model fields and the ext session can be read directly; a parse
                  // failure lands in the catch below.
                  ApiResponse<ChargeResult> response = new Gson().fromJson(str, new TypeToken<ApiResponse<ChargeResult>>() {
                  }.getType());

                  ChargeResult model = response != null ? response.model : null;

                  ChargeResult finalModel = model;

                  if (response == null) {
                    return;
                  }

                  String orderId;
                  // On success the balance from ext is synced before the popup is built; a
                  // non-success reply only shows its msg, if there is one.
                  if (response.status == 0 && model != null) {
                    updateCoinBalance(response.ext);
                    orderId = model.orderId;
                    String title = model.title;
                    int amount = model.amount;

                    AdBaseController controller = new AdBaseController()
                            .setOrderId(orderId)
                            .setTitle(title)
                            .setAmount(amount)
                            .setButtonText(model.info == null || model.info.button == null ? null : model.info.button.text)
                            .setType(model.info == null ? 0 : model.info.type);
                    controller.setSource(4);

                    // The popup reports the picked element as a string, and the listener compares
                    // it with the title to decide whether to go on.
                    AdLoaderManager.loadPopWindow(activity, url, controller, (String which) -> {
                      onSharePicked(controller, finalModel, activity, url, orderId, title, amount, which);
                    });
                  } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils2.showShort(activity.getApplicationContext(), response.msg);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }


            });
          }
        }
      }

      private void onSharePicked(AdBaseController baseController, ChargeResult result, Activity activity, String url, String orderId, String title, int amount, String from) {
        // Goes on only when the picked value equals the controller's title and the result has
        // info; the video is labeled with the button text, or an empty string when there is no
        // button.
        if (from.equals(baseController.getTitle()) && result.info != null) {
          AdLoaderManager.loadRewardedVideoSimple(activity, result.info.button == null ? "" : result.info.button.text, (ok, shareBenefit) -> {
            onChargeShared(activity, url, result, orderId, title, amount, ok, shareBenefit);
          });
        }
      }

      private void onChargeShared(Activity activity, String url, ChargeResult result, String orderId, String title, int amount, boolean ok, String shareBenefit) {
        // Only a finished video (ok true) triggers the multiple charge; shareBenefit is not read.
        if (ok) {
          chargeMultiple(activity, url, result.info.code, orderId, title, amount);
        }
      }
    });
  }

  /**
   * Sends the info code to charge/multipledo. On status 0 with a model, a second popup shows the
   * original amount plus the model's coin, so amount 100 and coin 50 display 150. Any other status
   * shows msg as a toast.
   */
  @Deprecated
  private void chargeMultiple(Activity activity, String url, String code, String orderId, String title, int amount) {
    try {
      JSONObject params = new JSONObject();
      params.put("code", code);
      AdConfigManager.getNetwork().requestGet(ServerUrls.getBaseUrl(), "charge/multipledo", params, new WebBridge.ResponseHandler() {
        @Override
        public void onErrorResponse(String error) {
          ToastUtils2.showShort(activity.getApplicationContext(), error);
        }

        @Override
        public void onResponse(JSONObject json) {
          if (json.optInt("status") == 0) {
            JSONObject model = json.optJSONObject("model");
            if (model != null) {
              AdLoaderManager.loadPopWindow(activity, url, new AdBaseController()
                      .setOrderId(orderId).setTitle(title)
                      .setAmount(amount + model.optInt("coin")), null);
            }
          } else if (!TextUtils.isEmpty(json.optString("msg"))) {
            ToastUtils2.showShort(activity.getApplicationContext(), json.optString("msg"));
          }

        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
