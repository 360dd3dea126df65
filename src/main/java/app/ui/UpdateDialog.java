/*
 * Asks the user to install a new version, showing the UpdateInfo content. When getMust() is 1 the
 * update is forced: the cancel button is hidden and the dialog stays open. Otherwise the upgrade
 * tap closes the dialog. The upgrade button starts DownloadService with the APK URL under
 * "appurl". The downloading flag keeps repeated taps from starting it again.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.update.model.UpdateInfo;

import com.chicken.luckycome.R;
import app.sdk.core.service.DownloadService;

import app.util.ToastUtils2;

public class UpdateDialog extends Dialog {
    public Context context;
    private UpdateInfo versionInfo;
    private boolean downloading = false;

    public UpdateDialog(Context context, UpdateInfo versionInfo) {
        super(context, R.style.QfqDialogTranslucentTheme);
        // Back presses and outside taps do not close it; only the buttons do.
        setCancelable(false);

        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_dialog_update);

        boolean isForce = false;
        if (versionInfo.getMust() == 1) {
            isForce = true;
        }

        TextView titleTv = findViewById(R.id.titleTv);
        TextView messageTv = findViewById(R.id.messageTv);
        Button positiveButton = findViewById(R.id.positiveButton);

        View negativeButton = findViewById(R.id.negativeButton);
        if (isForce) {
            negativeButton.setVisibility(View.GONE);
        }

        titleTv.setText("检测到新版本");
        messageTv.setText(versionInfo.getContent());

        positiveButton.setText("立即升级");
        // Copied into a local that never changes because the lambdas below need an effectively
        // final variable, and isForce is reassigned.
        boolean forceUpdate = isForce;
        positiveButton.setOnClickListener(v -> {
            // An optional update closes at the first tap while the download runs in the
            // background.
            if (!forceUpdate) {
                dismiss();
            }

            // 再去开启service下载
            if (!downloading) {
                try {
                    Intent downloadService = new Intent(context, DownloadService.class);
                    downloadService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    downloadService.putExtra("appurl", versionInfo.getApk());
                    context.startService(downloadService);

                    if (forceUpdate) {
                        // A forced update keeps the dialog open, and the button turns into a
                        // progress label.
                        positiveButton.setText("正在下载更新...");
                        positiveButton.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                    } else {
                        ToastUtils2.showTop(getContext(), "正在下载...");
                    }

                    // Set only after startService returns, so if it throws, a later tap tries
                    // again.
                    downloading = true;
                } catch (Exception e) {
                    Log.e("iws", e.getMessage());
                }
            }
        });

        negativeButton.setOnClickListener(v -> {
            if (!forceUpdate) {
                dismiss();
            } else {
                getContext().sendBroadcast(new Intent("EXIT_APP"));
            }
        });
    }

    /**
     * Fixed values; the arguments are ignored.
     */
    public static int constantInt(float f, boolean a, boolean b) {
        return 960931542;
    }

    public static float constantFloat(int i) {
        return 0.23053867F;
    }
}
