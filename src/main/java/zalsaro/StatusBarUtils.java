package zalsaro;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

/**
 * The chick page as its presenter (app.zalsaro.ZalsaRoPresenter) drives it.
 */
public interface StatusBarUtils {

    /** The money text; whether the withdraw progress shows and whether the withdrawn state shows. */
    void updateWithdrawState(CharSequence moneyText, boolean withdrawProgressGoneFlag, boolean withdrawGoneFlag);

    /** The progress text and bar (progress of progressMax). */
    void updateProgress(CharSequence progressText, boolean withdrawGoneFlag, int progress, int progressMax);

    /** Feed just gained, shown as a tip. */
    void showFeedTip(int feedTip);

    /** Feed that can be claimed now and the type of the feed button's ad task. */
    void updateFeedState(int newCanGetFeedCount, int adTaskType, boolean sync);

    void onIndexDataLoaded(IndexData indexData);

    /** A mission row changed (payload describes what, or null for the whole row). */
    void onMissionChanged(int missionPosition, String payload);

    void dismissFeedLoading();

    /** The coin balance. */
    void setBalance(int coin);
}
