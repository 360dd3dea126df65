package app.risk;

import com.tencent.mmkv.MMKV;

import ad.config.model.UserInfoResponse;
import app.ads.AdSdkManager;
import app.ads2.Constants;

/**
 * The risk checks an ad request must pass (AdLoaderFactory consults them before building an ad).
 * The states come from what the app stores: a risk device (MMKV "is_risk_device", set by the ad
 * records' risk rules), ads frozen until MMKV {@value Constants#FREEZE_EX_AD_EXPIRED_KEY}, and the
 * user's limit type (ext.ltype of the bound user: 1 limited, 2 suspended).
 */
public interface RiskListener {

    /** A risk device gets no ads; showLocal is whether the caller may show the local risk notice. */
    default boolean isRiskBlocked(boolean showLocal) {
        try {
            return MMKV.defaultMMKV().decodeBool("is_risk_device", false);
        } catch (Throwable e) {
            return false;
        }
    }

    /** Ads are frozen until the stored expiry time. */
    default boolean isFrozen() {
        try {
            return System.currentTimeMillis() < MMKV.defaultMMKV().decodeLong(Constants.FREEZE_EX_AD_EXPIRED_KEY, 0);
        } catch (Throwable e) {
            return false;
        }
    }

    /** The user is limited: no feed or express ads. */
    default boolean isLimited() {
        return limitType() == 1;
    }

    /** The user is suspended: no splash or banner ads. */
    default boolean isSuspended() {
        return limitType() == 2;
    }

    static int limitType() {
        UserInfoResponse user = AdSdkManager.getInstance().getAdInfo();
        return user == null || user.getExt() == null ? 0 : user.getExt().getLtype();
    }
}
