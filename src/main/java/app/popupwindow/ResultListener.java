/*
 * Callback through which UpdateChecker hands back the parsed update model.
 */
package app.popupwindow;

import app.update.model.UpdateInfo;

/**
 * 获取结果接口
 */
public interface ResultListener {
    void onResult(UpdateInfo updateInfo);
}
