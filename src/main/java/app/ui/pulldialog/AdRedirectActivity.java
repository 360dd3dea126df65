/*
 * Shows one interaction ad built from the launching intent's extras, then closes itself when that
 * ad ends. onCreate reads type, code, actionId and taskId, then requestAd asks the loader factory
 * for an ad and shows it. onSaveInstanceState writes the same four keys, so a recreated activity
 * requests the same ad.
 */
package app.ui.pulldialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.R;
import ad.config.model.AdRequest;
import adloader.AdConfigManager;
import adloader.AdListener;

public class AdRedirectActivity extends Activity {

    private String code;
    /**
     * Interaction type for the request; it defaults to 1 when the intent has no "type" extra.
     */
    private int type;

    private String actionId;
    private String taskId;

    private void requestAd() {
        AdListener ad = AdConfigManager.getLoaderFactory().createInteractionAd(
                new AdRequest.Builder().adCode(code).interactionType(type).actionId(actionId).taskId(taskId).build(),
                AdRedirectActivity.this
        );

        // No ad was created for this request, so the activity closes at once instead of staying
        // empty.
        if (ad == null) {
            finish();
            return;
        }


        ad.show(null, new AdListener.AdCallback() {
            // Showing the ad needs no action; the activity stays open until a click, dismissal or
            // error finishes it.
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onError(int i, String s) {
                finish();
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        // A fresh launch reads the intent. After recreation the bundle from onSaveInstanceState is
        // used instead, so the keys here must match the ones written there.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            type = intent.getIntExtra("type", 1);
            code = intent.getStringExtra("code");
            actionId = intent.getStringExtra("actionId");
            taskId = intent.getStringExtra("taskId");
        } else {
            type = savedInstanceState.getInt("type");
            code = savedInstanceState.getString("code");
            actionId = savedInstanceState.getString("actionId");
            taskId = savedInstanceState.getString("taskId");
        }
        // This also runs after recreation, so a new ad request is made each time the activity is
        // rebuilt.
        requestAd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("type", type);
        outState.putString("code", code);
        outState.putString("actionId", actionId);
        outState.putString("taskId", taskId);
        super.onSaveInstanceState(outState);
    }
}
