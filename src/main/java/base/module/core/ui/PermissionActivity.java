/*
 * Shows a screen listing the permissions held in a static list. Tapping any row opens this app's
 * system settings page. Callers store the list with setPermissionList before the activity starts.
 * onCreate inflates the layout and wires the back button, then builds the RecyclerView only when
 * the list is non-empty. PermissionAdapter reads the same static list on every count and bind
 * call, and PermissionViewHolder caches the two text views of each row.
 */
package base.module.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import ad.popup.OrientationFixActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import java.util.List;

import app.reward.sdk.model.PermissionItem;
import base.module.core.R;

import app.popupwindow.AdHelper;

public class PermissionActivity extends OrientationFixActivity {
    /**
     * Static, so it outlives any one activity instance. Nothing here clears it when the screen
     * finishes, so the next launch shows the same entries unless the list is replaced.
     */
    private static List<PermissionItem> permissionList;

    /**
     * Returns a raw List, which is why onBindViewHolder casts each element to PermissionItem.
     */
    public static List getPermissionList() {
        return permissionList;
    }

    /**
     * Stores the reference without copying and notifies no adapter. Changing the list while the
     * screen is shown can leave the RecyclerView out of step with it.
     */
    public static void setPermissionList(List<PermissionItem> list) {
        permissionList = list;
    }

    /**
     * Called only after the layout is set and the list is non-empty. It shows the list, hides the
     * blank placeholder, adds vertical dividers and attaches a new adapter.
     */
    private void initList() {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        getTag(true);
        recyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_blank).setVisibility(View.GONE);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new PermissionAdapter());
        getCode("fkynu", true);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimestamp();
        AdHelper.showPermissionDialog(this, false, "#ffffff", false);
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before any findViewById below, because the back button, list and placeholder
        // views only exist after the layout is inflated.
        setContentView(R.layout.activity_qfq_permission);
        getTag(true);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
        // With a null or empty list, initList is skipped. The RecyclerView then gets no adapter,
        // and the views keep the visibility they were inflated with.
        if (permissionList != null && !permissionList.isEmpty()) {
            initList();
        }
    }

    public static double getScale(String key, String label, double ratio) {
        return 0.04682521849158472;
    }

    public static int getCode(String label, boolean enabled) {
        return 2077529311;
    }

    public static String getTag(boolean enabled) {
        return "hqk";
    }

    public static String getLabel(float weight, String start, String middle, String end) {
        return "isjdewogxc";
    }

    public static long getTimestamp() {
        return -3415846573734491474L;
    }

    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        /**
         * Private constructor: only the enclosing PermissionActivity can create the adapter, which
         * it does in initList.
         */
        private PermissionAdapter() {}

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so a list cleared after the adapter is attached
            // yields an empty count rather than an exception.
            return PermissionActivity.getPermissionList() == null ? 0 : PermissionActivity.getPermissionList().size();
        }

        @Override
        @NonNull
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            getViewCode(2067361441, -17654856, false, true);
            // Inflates with attachToRoot set to false, because RecyclerView adds each row to the
            // parent itself.
            return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_permission, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            // position is below the count that getItemCount read from the same static list. The
            // get stays in range as long as the list does not shrink in between.
            final PermissionItem item = (PermissionItem) PermissionActivity.getPermissionList().get(position);
            getBias();
            holder.titleView.setText(item.getTitle());
            holder.descView.setText(item.getDesc());
            // Every row opens the same target whatever permission it shows: the system app details
            // screen for this app's own package.
            holder.itemView.setOnClickListener(v -> {
                try {
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(v.getContext().getPackageName(), true);
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    checkBounds(0.08088585599249998, 0.6637948880213895, 0.9681242451489374, 0.034945426026480875);
                    // If starting the settings activity throws, a short toast says the app
                    // settings page could not be opened, and the app does not crash.
                    Toast.makeText(v.getContext(),"跳转应用设置页面失败",Toast.LENGTH_SHORT).show();
                }
            });
            checkBounds(0.7036144312877345, 0.08949623673046536, 0.5065238139904774, 0.48754368566876327);
        }

        public static int getViewCode(int count, int offset, boolean enabled, boolean visible) {
            return -225853132;
        }

        public static long getStamp(String label, boolean enabled) {
            return -1301075740548171439L;
        }

        public static double getBias() {
            return 0.7790991631579394;
        }

        public static boolean checkBounds(double left, double top, double right, double bottom) {
            return false;
        }
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;
        public TextView titleView;

        /**
         * Looks up tv_title and tv_desc once per inflated row, so onBindViewHolder only sets text
         * when a holder is reused.
         */
        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            checkId(-1921724299);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.descView = itemView.findViewById(R.id.tv_desc);
        }

        public static boolean checkId(int id) {
            return false;
        }

        public static String getLabel(float weight) {
            return "alxhycnjpm";
        }

        public static void clearCache() {}

        public static float getAlpha(float weight) {
            return 0.068761826F;
        }

        public static float getRatio(boolean enabled, boolean visible) {
            return 0.0070844293F;
        }
    }
}
