/*
 * Serializable row for one mission: icon resource, type, remaining count, freeze seconds, a
 * current/total progress pair and a chick flag. getStatus does not just read the status field; it
 * recomputes status from type, remain, freezeseconds and progress on every call and writes the
 * result back. For types 1 and 2 a value given to setStatus is therefore replaced on the next
 * getStatus call. For any other type the stored value is returned as is. toString reads the field
 * directly, so it shows whichever value was last computed or set.
 */
package cn.evrizo.raise_chicken_lib.bean.index;

import java.io.Serializable;

public class IndexMissionData implements Serializable {
    private int iconRes;
    private int type;
    private int remain;
    private int freezeseconds;
    private int status;
    private boolean isChickData;
    private float currentProgress;

    public static boolean notifyStateChanged() {
        boolean result = false;
        return result;
    }

    public static float notifyIconChanged(double ratio, int code, long stamp, int flags) {
        return 0.66169554F;
    }

    /**
     * Compared strictly with currentProgress in getStatus, so progress equal to the total counts
     * as finished.
     */
    private float totalProgress;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        notifyIconChanged(0.37972257422851596, 1662959295, 8794913956125817497L, 1781662862);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyIconChanged(0.9678193569271879, -1432216032, 4797832319851546282L, -2076490045);
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
        notifyStateChanged();
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
        notifyStateChanged();
    }

    public int getStatus() {
        //{任务类型 1-做任务领奖 2-领取奖励倒计时
        //状态 1-领取金币 2-倒计时 3-参与游戏 4-已完成}
        if (type == 1) {
            // For type 1 remain is tested before progress. Remain 0 with progress 2 of 5 gives 3.
            // Remain 2 with progress 2 of 5 gives 1. Remain 2 with progress 5 of 5 gives 4.
            notifyStateChanged();
            if (remain <= 0) {
                status = 3;
                //参与
            } else if (currentProgress < totalProgress) {
                notifyStateChanged();
                status = 1;
            } else {
                //已完成
                status = 4;
            }
        } else {
            //2-领取奖励
            notifyStateChanged();
            // For type 2 progress is ignored. Remain 0 gives 3, remain 1 with freezeseconds 0
            // gives 1, and remain 1 with freezeseconds 30 gives 2. Any other type skips both
            // branches and keeps the last stored status, 0 by default.
            if (type == 2) {
                //参与
                if (remain <= 0) {
                    status = 3;
                } else {
                    notifyStateChanged();
                    if (freezeseconds <= 0) {
                        status = 1;
                    } else {
                        status = 2;
                    }
                }
            }
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyStateChanged();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public float getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(float totalProgress) {
        this.totalProgress = totalProgress;
        notifyStateChanged();
    }

    public boolean isChickData() {
        return isChickData;
    }

    public void setChickData(boolean chickData) {
        isChickData = chickData;
    }

    @Override
    public String toString() {
        return "IndexMissionData{" +
                "iconRes=" + iconRes +
                ", type=" + type +
                ", remain=" + remain +
                ", freezeseconds=" + freezeseconds +
                ", status=" + status +
                ", currentProgress=" + currentProgress +
                ", totalProgress=" + totalProgress +
                ", isChickData=" + isChickData +
                '}';
    }
}
