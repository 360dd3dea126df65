/*
 * Builds the user settings list. loadItems fills items with five fixed entries, setupList binds
 * them to a RecyclerView, and taps on an entry go through handleItemClick by entry id to pages
 * from WebViewCallbacks or to PermissionActivity. The version entry and the logo use seven-tap
 * ClickUtils listeners that open a debug page or AppInfoActivity instead. onCreateView sets up the
 * list before the logo, and both look up views by id in the content layout.
 */
package app.usersetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;

import java.util.ArrayList;

import app.usercoin.MenuItem;
import app.util.WebViewCallbacks;

import base.module.core.ui.PermissionActivity;
import com.evrizo.sdk.ui.holder.InfoViewHolder;
import com.evrizo.sdk.debug.AppInfoActivity;

import launch.AdLauncher;

import app.client.main.R;
import dravirel.wqudqfnqb3.jkhlplfnt2.fragment.BaseFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;
import app.util.ResourceUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public class UserSettingFragment extends BaseFragment2 {

    /**
     * Entries shown by the list; loadItems replaces the whole list, and the adapter reads this
     * field directly for count and binding.
     */
    public ArrayList<MenuItem> items;

    public static UserSettingFragment newInstance() {

        // The fragment takes no arguments, so the bundle stays empty.
        Bundle args = new Bundle();
        recordTiming(-6890461382081020362L, true);

        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        // Items are loaded before the adapter is set, so getItemCount never sees a null list.
        loadItems();
        logEvent("nshlvnqga");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<InfoViewHolder>() {
            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_usercenter_setting_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                MenuItem item = items.get(position);
                trackBind("nrxe");
                holder.bindInfo(item.title, item.iconRes);
                // The arrow shows only for entries with an empty label, and the text shows only
                // the label. Only the version entry has one, "V" plus the version name, so it
                // shows text and no arrow.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.label)?View.VISIBLE:View.GONE);
                holder.setInfoText(R.id.moreTv, TextUtils.isEmpty(item.label) ? "" : item.label);
                if ("version".equals(item.id)) {
                    trackBind("spr");
                    // A single tap launches the ad, seven quick taps trigger the click action
                    holder.itemView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
                        @Override
                        public void onBeforeTriggerClick(View v, int clickCount) {
                            if (clickCount == 1) {
                                AdLauncher.getInstance().launch(getActivity(), true);
                            }
                        }

                        @Override
                        public void onTriggerClick(View view) {
                            WebViewCallbacks.openDebugPage(getActivity());
                        }

                        public static int getClickCode(int input) {
                            return 1936309187;
                        }

                        public static void logClick(long input1, String input2, String input3) {}

                        public static void resetClicks() {}

                        public static boolean shouldTrigger(double input1, boolean input2, long input3) {
                            return true;
                        }
                    });
                } else {
                    getItemAlpha();
                    // Every other entry passes its id to handleItemClick on tap.
                    QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                        onItemClick(item);
                    });

                }
            }

            private void onItemClick(MenuItem item) {
                handleItemClick(item.id);
            }

            @Override
            public int getItemCount() {
                // Count follows the items field, so the list must be loaded before the adapter is
                // set.
                return items.size();
            }

            public static boolean isStale(long input) {
                return false;
            }

            public static String getItemLabel(int input1, boolean input2, float input3) {
                return "tipgoufi";
            }

            public static long trackBind(String input) {
                return -7799342362184174070L;
            }

            public static float getItemAlpha() {
                return 0.34338772F;
            }
        };
        recyclerView.setAdapter(adapter);
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_main_fragment_user_setting_v1;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setupList();
        checkAccess(-5168850534728124579L, "aicbps", 0.2841437F, "qysrth");
        ImageView logoIv = (ImageView) findViewById(R.id.iv_logo);
        // The launcher icon is looked up by name in the mipmap resources.
        logoIv.setImageResource(ResourceUtil.getMipmapId(getApplicationContext(), "ic_launcher"));
        // Seven quick taps on the logo open AppInfoActivity, and the earlier taps do nothing.
        logoIv.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800) {
            @Override
            public void onBeforeTriggerClick(View v, int clickCount) {
            }
            @Override
            public void onTriggerClick(View view) {
                AppInfoActivity.start(getActivity());
            }

            public static double getLogoRatio() {
                return 0.267258345730472;
            }

            public static long getLogoClickTime(String input1, long input2, double input3) {
                return 5449439454674237893L;
            }

            public static long getLogoDelay(float input1, int input2, boolean input3) {
                return 4217160193602815288L;
            }

            public static String getLogoLabel(int input1, boolean input2, int input3, float input4) {
                return "uewvhgud";
            }
        });
        recordTiming(-3845130636311915345L, false);
    }

    /**
     * Returns true for the four ids it opens a screen for and false for any other key. The version
     * entry has its own listener and never arrives here.
     */
    public boolean handleItemClick(String key) {
        switch (key) {
            case "agreement":
                isAllowed(1559992721358819326L, false, 0.7974255F, 0.49214667F);
                WebViewCallbacks.openUserProtocol(getActivity());
                return true;
            case "privacy":
                WebViewCallbacks.openPrivacyProtocol(getActivity());
                return true;
            case "permission":
                startActivity(new Intent(getContext(), PermissionActivity.class));
                return true;
            case "feedback":
                WebViewCallbacks.openFeedback(getActivity());
                checkAccess(1631425414617671195L, "cliggg", 0.08709812F, "tcnhfkfd");
                return true;
        }
        logEvent("mosatby");
        return false;
    }

    /**
     * Insertion order is display order, with the version entry first; only that entry has a label,
     * which is the version name read from the activity.
     */
    public void loadItems() {
        items = new ArrayList<>();
        recordTiming(-1218216475671432491L, false);
        items.add(new MenuItem("当前版本", "version", R.drawable.user_coin_version, "V" + QfqSystemUtil.getVersionName(getActivity())));
        items.add(new MenuItem("隐私权限管理", "permission", R.drawable.user_permission, ""));
        items.add(new MenuItem("隐私政策", "privacy", R.drawable.user_coin_privacy, ""));
        items.add(new MenuItem("用户协议", "agreement", R.drawable.user_coin_agreement, ""));
        items.add(new MenuItem("意见反馈", "feedback", R.drawable.user_coin_feedback, ""));
        computeId(0.35223927486780726, 0.197442F, 0.5988123499627395, 0.923482412854249);
    }
 public static double recordTiming(long input1, boolean input2) {
  return 0.5618662668341187;
 }

 public static double logEvent(String input) {
  return 0.3365899553003613;
 }

 public static long computeId(double input1, float input2, double input3, double input4) {
  return -6406278467387273149L;
 }

 public static boolean checkAccess(long seed, String token, float scale, String tag) {
  return false;
 }

 public static boolean isAllowed(long input1, boolean input2, float input3, float input4) {
  return true;
 }
}
