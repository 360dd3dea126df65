/*
 * Holds user-center state as a process-wide singleton: the wallet response, the menu item list and
 * the loading flag, each as LiveData. The wallet merges two requests onto one ApiResponse:
 * loadUserExt fills ext and loadWithdrawList fills model, so neither overwrites the other's part.
 * Menu edits change the list LiveData already holds in place, skip items whose id is empty or
 * already present, and republish through postMenuItems. Check-in calls go to a single
 * CheckinFeedManager, which shares loadingLiveData and the check-in setting with this class.
 */
package app.usercoin;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.chicken.luckycome.R;
import app.reward.sdk.model.RewardConfig;
import app.reward.sdk.model.UserSession;
import app.reward.sdk.model.RewardPanel;
import app.reward.sdk.model.ApiResponse;

import org.json.JSONObject;

import app.util.FeatureGate;

import app.popupwindow.AdHelper;
import app.popupwindow.ServiceLocator;
import app.popupwindow.WebBridge;

import adconfig.AdConfigManager;

import vch.qqf.common.utils.QfqStringUtil;

public class CoinViewModel {
    /**
     * Created eagerly; the private constructor makes getInstance the only way in.
     */
    private static final CoinViewModel INSTANCE = new CoinViewModel();

    private final MutableLiveData<ApiResponse<RewardPanel>> walletLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<MenuItem>> menuItemsLiveData = new MutableLiveData<>();
    /**
     * Public because CheckinFeedManager writes it when a check-in request finishes; isLoading
     * reads null as false.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private ItemClickListener itemClickListener;
    private SelectListener selectListener;

    /**
     * There is one instance for the process, so lastPopupTime and needShowFeed persist across
     * activities.
     */
    private final CheckinFeedManager checkinFeed = new CheckinFeedManager();

    public static CoinViewModel getInstance() {
        return INSTANCE;
    }

    private CoinViewModel() {
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * A null anchor never matches, so the item goes to the end.
     */
    public void appendItem(MenuItem item) {
        insertItemAfter(null, item);
    }

    // Items without an id count as present, so they are never inserted.
    private boolean containsItem(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return true;
        }
        List<MenuItem> current = menuItemsLiveData.getValue();
        if (current == null || current.isEmpty()) {
            return false;
        }
        // Linear scan comparing ids with equals.
        for (MenuItem existing : current) {
            if (itemId.equals(existing.id)) {
                return true;
            }
        }
        return false;
    }

    public void insertItemAfter(String afterItemId, MenuItem item) {
        if (containsItem(item.id)) {
            return;
        }
        List<MenuItem> current = menuItemsLiveData.getValue();
        if (current == null) {
            current = new ArrayList<>();
        }
        // Defaults to the end, which is used when the anchor id is not found; with ids [a, b, c]
        // and afterItemId "b", i is 1 and the index becomes 2, giving [a, b, new, c].
        int insertIndex = current.size();
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).id.equals(afterItemId)) {
                insertIndex = i + 1;
                break;
            }
        }
        // Adds to the list LiveData already holds, then republishes the same instance; LiveData
        // notifies observers on every set without comparing values.
        current.add(insertIndex, item);
        postMenuItems(current);
    }

    public void insertItemBefore(String beforeItemId, MenuItem item) {
        if (containsItem(item.id)) {
            return;
        }
        List<MenuItem> current = menuItemsLiveData.getValue();
        if (current == null) {
            current = new ArrayList<>();
        }
        int insertIndex = current.size();
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).id.equals(beforeItemId)) {
                // With ids [a, b, c] and beforeItemId "b", the index is 1, giving [a, new, b, c];
                // a missing anchor appends.
                insertIndex = i;
                break;
            }
        }
        current.add(insertIndex, item);
        postMenuItems(current);
    }

    public void addMenuItem(MenuItem item) {
        if (containsItem(item.id)) {
            return;
        }
        List<MenuItem> current = menuItemsLiveData.getValue();
        if (current == null) {
            current = new ArrayList<>();
        }
        // Goes to the front, so [a, b] becomes [new, a, b].
        current.add(0, item);
        postMenuItems(current);
    }

    public void postMenuItems(List<MenuItem> items) {
        // An empty list is never published, so this cannot clear the menu.
        if (items == null || items.isEmpty()) {
            return;
        }
        // On the main thread setValue delivers at once; postValue hands the value to the main
        // thread later, and if several posts arrive before it runs, only the last is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            menuItemsLiveData.setValue(items);
        } else {
            menuItemsLiveData.postValue(items);
        }
    }

    public LiveData<List<MenuItem>> getMenuItemsLiveData() {
        return menuItemsLiveData;
    }

    public void loadMenuItems(Context context) {
        // Builds a new list, which replaces the current menu instead of merging with items added
        // earlier through the insert methods.
        List<MenuItem> items = new ArrayList<>();

        items.add(new MenuItem("联系客服", "feedback", R.drawable.user_coin_feedback, ""));

        // The profile and withdrawal entries appear only while the service is enabled.
        if (ServiceLocator.getService().isEnabled()) {
            items.add(new MenuItem("个人资料", "person", R.drawable.user_coin_person, ""));
            items.add(new MenuItem("提现明细", "withdraw", R.drawable.user_coin_withdraw, ""));
        }

        items.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));

        String versionName = FeatureGate.getVersionName(context.getApplicationContext());
        // The label is "V" plus the version name, so "1.2" becomes "V1.2".
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + versionName));

        postMenuItems(items);
    }

    /**
     * A fresh instance is not stored; it reaches observers only when a caller publishes it, as
     * updateWallet and loadWithdrawList do.
     */
    public ApiResponse<RewardPanel> getOrCreateWallet() {
        ApiResponse<RewardPanel> value = walletLiveData.getValue();
        if (value == null) {
            value = new ApiResponse<>();
        }
        return value;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void updateWallet(UserSession data) {
        // A null session is ignored and leaves the wallet unchanged.
        if (data == null) {
            return;
        }

        ApiResponse<RewardPanel> response = getOrCreateWallet();
        // Replaces only ext and keeps any model that loadWithdrawList already stored.
        response.ext = data;

        if (Looper.myLooper() == Looper.getMainLooper()) {
            walletLiveData.setValue(response);
        } else {
            walletLiveData.postValue(response);
        }

        // Every update also pushes coin and cash to AdConfigManager.
        AdConfigManager.getInstance().updateCoin(data.getCoin());
        AdConfigManager.getInstance().updateCash(data.getCash());
    }

    /**
     * Runs checkOnResume, which, depending on the stored MMKV flags, loads the newcomer feed,
     * opens the check-in feed or does nothing.
     */
    public void showNewcomerFeed(Activity activity) {
        checkinFeed.checkOnResume(activity);
    }

    /**
     * When a screen is started, the result returns to the activity's onActivityResult with this
     * requestCode.
     */
    public void checkinForResult(Activity activity, int requestCode) {
        checkinFeed.fetchCheckinSetting(activity, requestCode);
    }

    /**
     * Reuses the cached check-in setting when one exists, without a request.
     */
    public void refreshCheckin(Activity activity) {
        checkinFeed.loadCheckinSetting(activity);
    }

    public void setCheckinActivityClass(Class<? extends Activity> checkinActivityClass) {
        checkinFeed.setCheckinActivityClass(checkinActivityClass);
    }

    public double getCash() {
        ApiResponse<RewardPanel> response = getOrCreateWallet();
        // Both accessors return 0 until a session has been stored in ext.
        if (response != null && response.ext != null) {
            return response.ext.getCash();
        }
        return 0.0d;
    }

    public int getCoin() {
        ApiResponse<RewardPanel> response = getOrCreateWallet();
        if (response != null && response.ext != null) {
            return response.ext.getCoin();
        }
        return 0;
    }

    public LiveData<RewardConfig> getCheckinLiveData() {
        return checkinFeed.checkinLiveData;
    }

    public String getUserId() {
        return AdHelper.getAdUnitId();
    }

    public LiveData<ApiResponse<RewardPanel>> getWalletData() {
        return walletLiveData;
    }

    public boolean isLoading() {
        return loadingLiveData.getValue() != null && loadingLiveData.getValue();
    }

    public void observeWallet(LifecycleOwner owner, Observer<? super ApiResponse<RewardPanel>> observer) {
        walletLiveData.observe(owner, observer);
    }

    public void loadUserExt() {
        ServiceLocator.getService().requestPost(null, "blank", null, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject result) {
                // Responses without an "ext" object, and all errors, leave the wallet untouched.
                if (result == null || !result.has("ext")) {
                    return;
                }

                JSONObject extData = result.optJSONObject("ext");
                if (extData == null) {
                    return;
                }

                String extJson = extData.toString();
                UserSession data = QfqStringUtil.fromJson(extJson, UserSession.class);
                // updateWallet picks setValue or postValue by thread, so this callback may run off
                // the main thread.
                updateWallet(data);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    public void loadWithdrawList() {
        ServiceLocator.getService().requestPost(ServerUrls.getApiUrl(), "v2/Withdraw/WithdrawList", null, new WebBridge.ResponseHandler() {
            @Override
            public void onResponse(JSONObject result) {
                if (result == null) {
                    return;
                }

                String json = result.toString();
                // The TypeToken keeps the generic RewardPanel type so Gson can parse model; only
                // model is copied, so ext from loadUserExt survives.
                ApiResponse<RewardPanel> response = QfqStringUtil.fromJson(json, new TypeToken<ApiResponse<RewardPanel>>() {}.getType());
                if (response != null && response.model != null) {
                    ApiResponse<RewardPanel> panel = getOrCreateWallet();
                    panel.model = response.model;
                    walletLiveData.setValue(panel);
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    public void release() {
        // Stops the check-in feed for the shared manager; nothing in CheckinFeedManager turns it
        // back on.
        checkinFeed.disableFeed();
    }

    public interface ItemClickListener {
        boolean onItemClick(int position, MenuItem item);
    }
}
