/*
 * Bottom tab bar that builds one tab view per module, keeps the selected position, and redraws
 * tabs when the selection changes. setData takes the module list and reads the protruding style
 * and the start index from TabManager. It then inflates and binds each tab through getTabView and
 * bindTabView, caching the holders in tabViews by position. Tab clicks go to selectTab, which
 * tells the old and new modules, rebinds both tabs, notifies the listener and clears the new tab's
 * dot and tip. Dots and popup tips come from TabManager's TabConfig records; scheduleTip shows
 * them when the window gets focus, and saveTabDotState saves the cleared state to preferences.
 */
package calrolia.ayrumas0.atuielxf4.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.chicken.luckycome.R;

import app.ads2.DisplayUtils;

import app.tabs.TabManager;
import app.tabs.TabConfig;

import app.popupwindow.ServiceLocator;

import app.ui.PopupTip;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class TabLayout extends LinearLayout {

    /**
     * Module list set by setData; each index is also the key of that tab's holder in tabViews and
     * the tmpPos stored in that module's config.
     */
    private List<IQfqModule> modules;

    /**
     * Holds the views found in one inflated tab layout; a field is null when that layout has no
     * view with the matching id.
     */
    public static class TabViewHolder {
        public View root;
        public ImageView icon;
        public TextView title;
        public View content;
        public View dot;

        public TabViewHolder(View root) {
            this.root = root;
            icon = root.findViewById(R.id.iv_icon);
            title = root.findViewById(R.id.tv_name);
            content = root.findViewById(R.id.content);
            dot = root.findViewById(R.id.view_dot);
        }
    }

    private boolean isLargeStyle;//是否是两张icon凸出来那种样式
    /**
     * Starts true and only turns false in setData, once any module's ext asks for no clipping;
     * after that, new tabs use the no-clip layout and bindTabView applies the no-clip sizing.
     */
    private boolean clipChildren;//子view是否默认裁剪
    /**
     * Tab holders keyed by position; filled lazily by getTabView and emptied by setData.
     */
    private final SparseArray<TabViewHolder> tabViews;
    /**
     * Popup tips keyed by position; stays null until updateTip first runs, and from then on
     * onWindowFocusChanged no longer schedules tips.
     */
    private SparseArray<PopupTip> tipViews;
    private int curPosition = 0;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * Pixel height forced on every measure: 72dp for the large style, otherwise 49dp.
     */
    private int tabHeight;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        modules = new ArrayList<>();
        tabViews = new SparseArray<>();
        clipChildren = true;
        // These inflated children are dropped by removeAllViews the first time setData receives a
        // non-empty list.
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        // isLargeStyle is still false at this point, so the first height is 49dp until setData
        // recomputes it.
        updateTabHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always the fixed tab height
        heightMeasureSpec = tabHeight | MeasureSpec.EXACTLY;
        // OR-ing the pixel size with MeasureSpec.EXACTLY gives the same spec as makeMeasureSpec
        // for sizes that fit the size bits, so the height the parent offers is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Tips are scheduled on every focus gain until the first tip is created. tabViews keys run
        // from 0 to size-1, so get(i) returns the holder for position i.
        if (hasWindowFocus && tipViews == null) {
            for (int i = 0; i < tabViews.size(); i++) {
                scheduleTip(i, tabViews.get(i));
            }
        }
    }

    public int getCurPageIndex() {
        return curPosition;
    }

    public void setCurPosition(int position) {
        // Passes clickSelected as false, so no click statistics are sent; choosing the current
        // index, or a module with action 1, leaves curPosition unchanged.
        selectTab(position, false);
    }

    public void setData(List<IQfqModule> modules) {
        // A null or empty list keeps whatever tabs are already shown.
        if (modules == null || modules.isEmpty()) {
            return;
        }
        // The style and start index are read before the height is recomputed and before the loop,
        // which uses curPosition to choose the module that starts selected.
        isLargeStyle = TabManager.getInstance().isProtruding();
        curPosition = TabManager.getInstance().getSelectedIndex();
        updateTabHeight();
        this.modules = modules;
        // tabViews is cleared here, so each tab is created again with the layout for its module
        // when data is set again.
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < modules.size(); i++) {
            // The ext check stops after the first module that turns clipping off, because the flag
            // never becomes true again.
            if (clipChildren) {
                final Map<String, Object> ext = modules.get(i).getConfig().getExt();
                if (ext != null) {
                    Boolean clipChildren = (Boolean) ext.get("clipChildren");
                    if (clipChildren != null && !clipChildren) {
                        //不剪切字view
                        this.clipChildren = false;
                        ((ViewGroup) getParent()).setClipChildren(false);
                        // When clipping is turned off, an ext backgroundColor value is converted
                        // with String.valueOf and applied to the whole bar.
                        Object backgroundColor = ext.get("backgroundColor");
                        if (backgroundColor != null) {
                            setBackgroundColor(Color.parseColor(String.valueOf(backgroundColor)));
                        }
                    }
                }
            }
            // The start tab is told it is selected here, because selectTab returns early when the
            // position already equals curPosition; statistics gets false here, while selectTab
            // passes true only for clicks.
            if (curPosition == i) {
                IQfqModule module = modules.get(i);
                module.onModuleSelected(getContext(), true, false);
                if (ServiceLocator.getService().isStatEnabled()) {
                    module.statistics(false);
                }
            }
            // tmpPos stores the index so that TabPager.getModulePosition can map a module name
            // back to its position.
            modules.get(i).getConfig().setTmpPos(i);
            // Tabs are appended in index order, so the order of child views matches the order of
            // modules.
            addTab(i);
        }
    }

    public int getTabSize() {
        return modules == null ? 0 : modules.size();
    }

    private void updateTabHeight() {
        // For example, 49dp is 147px at density 3.
        if (isLargeStyle) {
            tabHeight = DisplayUtils.dipToPx(getContext(), 72);
        } else {
            tabHeight = DisplayUtils.dipToPx(getContext(), 49);
        }
    }

    private void bindTabView(final TabViewHolder holder, final int position) {
        // Out-of-range positions are ignored, so rebinding a stale index does nothing.
        if (position < 0 || position >= modules.size()) {
            return;
        }
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();
        String img;
        final boolean useIconTint = config.isUseIconTint();
        // Selected look: the selected image if one is set, otherwise the normal image. The tint
        // applies only when useIconTint is on and there is no selected image. For example, an
        // empty selected image with tint on shows the normal image tinted in the selected color.
        if (module.isShowing()) {
            img = config.getSelectedImg();
            if (useIconTint && TextUtils.isEmpty(img)) {
                holder.icon.setImageTintList(ColorStateList.valueOf(parseColor(config.getSelectedColor())));
            } else {
                holder.icon.setImageTintList(null);
            }
            if (TextUtils.isEmpty(img)) {
                img = config.getNormalImg();
            }
            holder.title.setTextColor(parseColor(config.getSelectedColor()));
        } else {
            // Unselected look: the normal image, a tint in the normal color when tinting is
            // enabled, and the normal text color.
            img = config.getNormalImg();
            holder.icon.setImageTintList(useIconTint ? ColorStateList.valueOf(parseColor(config.getNormalColor())) : null);
            holder.title.setTextColor(parseColor(config.getNormalColor()));
        }

        // No-clip mode enlarges the selected tab to a 66dp root, 16sp title and 48x44dp icon;
        // unselected tabs return to wrap-content height, 12sp text and a 32dp square icon.
        if (!clipChildren) {
            ViewGroup.LayoutParams rootLayoutParams = holder.root.getLayoutParams();
            ViewGroup.LayoutParams iconLayoutParams = holder.icon.getLayoutParams();
            if (module.isShowing()) {
                rootLayoutParams.height = DisplayUtils.dipToPx(getContext(), 66);
                holder.title.setTextSize(16);
                iconLayoutParams.width = DisplayUtils.dipToPx(getContext(), 48);
                iconLayoutParams.height = DisplayUtils.dipToPx(getContext(), 44);
            } else {
                rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.title.setTextSize(12);
                iconLayoutParams.height = iconLayoutParams.width = DisplayUtils.dipToPx(getContext(), 32);
            }
            holder.root.setLayoutParams(rootLayoutParams);
            holder.icon.setLayoutParams(iconLayoutParams);
        }
        QfqImageUtil.load(holder.icon, img, 0, 0, 0, R.drawable.icon_default_tab);

        // Protruding tabs keep a transparent root and listen on the icon and title separately;
        // other tabs listen on the content view. Every listener calls onTabClicked with the
        // position bound here, and each rebind replaces the listeners.
        if (config.isProtruding()) {
            holder.root.setBackgroundColor(Color.TRANSPARENT);
            holder.icon.setOnClickListener(view -> onIconClick(position, view));
            holder.title.setOnClickListener(view -> onTitleClick(position, view));
        } else {
            if (clipChildren) {
                holder.root.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            }
            holder.content.setOnClickListener(v -> onContentClick(position, v));
        }
        holder.title.setText(config.getTitle());
    }

    private int parseColor(String color) {
        // An empty or invalid color string gives 0, which is fully transparent, so the text or
        // tint becomes invisible instead of throwing.
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        int colorInt = 0;
        try {
            colorInt = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
        }
        return colorInt;

    }

    private void selectTab(final int position, boolean clickSelected) {
        // position must be a valid index, because modules.get is called without a range check.
        final IQfqModule module = modules.get(position);
        final QfqModuleConfig config = module.getConfig();
        boolean enableStat = ServiceLocator.getService().isStatEnabled();

        //自定义点击事件
        if (1 == config.getAction()) {
            // Action 1 runs the module's own handler with selected set to false and returns before
            // any change to tab state, listener or dot, so curPosition stays on the old tab.
            module.onModuleSelected(getContext(), false, clickSelected);
            if (clickSelected && enableStat) {
                module.statistics(true);
            }
            return;
        }
        // Reselecting the current tab does nothing, not even statistics.
        if (curPosition == position) {
            //点击时，如果tab不能够二次点击，则return
            return;
        }
        // The old module is deselected and its tab rebound first; bindTabView reads isShowing from
        // the module, so each rebind comes after that module's onModuleSelected call.
        IQfqModule curModule = modules.get(curPosition);
        curModule.onModuleSelected(getContext(), false, false);
        refreshTab(curPosition);
        module.onModuleSelected(getContext(), true, clickSelected);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }
        if (clickSelected && enableStat) {
            module.statistics(true);
        }
        refreshTab(position);
        // curPosition is updated only after the listener runs, so a listener that calls
        // getCurPageIndex still sees the old value.
        curPosition = position;
        // The dot and tip are cleared only when the selection actually moves to this tab.
        saveTabDotState(position, config);
    }

    private void saveTabDotState(int position, QfqModuleConfig config) {
        TabManager tm = TabManager.getInstance();
        TabConfig tabConfig = tm.findTabConfig(config.getUrl(), config.getName());
        // Only tabs whose config has showDot set are touched; all other tabs keep their saved
        // state.
        if (tabConfig != null && tabConfig.showDot) {
            // Setting the count to -1 marks the badge as used up; scheduleTip only shows a dot for
            // counts of 0 or more.
            if (tabConfig.badgeCount >= 0) {
                setDotState(position, GONE);
                tabConfig.badgeCount = -1;
            }
            // A non-empty pageUrl means a tip may be showing, so it is dismissed and removed from
            // tipViews.
            if (!TextUtils.isEmpty(tabConfig.pageUrl)) {
                updateTip(position, tabConfig, false);
            }
            String key;
            // The preference key uses dotKey when it is set and dotId otherwise; for example,
            // dotKey "a" stores the config's JSON under TAB_DOT_KEY_PREFIX_a.
            if (!TextUtils.isEmpty(tabConfig.dotKey)) {
                key = tabConfig.dotKey;
            } else {
                key = tabConfig.dotId;
            }
            QfqPreferencesUtil.putString(getContext(), "TAB_DOT_KEY_PREFIX_" + key,
                    QfqStringUtil.toJson(tabConfig));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void refreshTab(int position) {
        // Tabs that have not been created yet have no holder and are skipped.
        TabViewHolder tabViewHolder = tabViews.get(position);
        if (tabViewHolder == null) {
            return;
        }
        bindTabView(tabViewHolder, position);
    }

    private void scheduleTip(final int position, TabViewHolder holder) {
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();
        TabManager tm = TabManager.getInstance();
        TabConfig tabConfig = tm.findTabConfig(config.getUrl(), config.getName());
        // A tab with no matching TabConfig gets neither a dot nor a tip.
        if (tabConfig == null) {
            return;
        }
        // Shows the red dot when a badge count is set
        if (tabConfig.badgeCount >= 0) {
            holder.dot.setVisibility(VISIBLE);
        }
        // Shows the tip popup after a short delay
        if (!TextUtils.isEmpty(tabConfig.pageUrl)) {
            // The runnable is posted on the dot view, so it runs on the UI thread about 500ms
            // later.
            holder.dot.postDelayed(() -> showTipView(position, tabConfig), 500);
        }
    }

    private void onTabClicked(int position) {
        selectTab(position, true);
    }

    private void showTipView(int position, TabConfig tabConfig) {
        updateTip(position, tabConfig, true);
    }

    public void updateTip(int position, TabConfig tabConfig, boolean show) {
        // Returns without creating anything when the tab has no holder yet.
        TabViewHolder holder = tabViews.get(position);
        if (holder == null) {
            return;
        }
        if (tipViews == null) {
            tipViews = new SparseArray<>();
        }
        PopupTip popupTip = tipViews.get(position);
        // Each position gets one tip, created with pageUrl as its text and reused for later shows.
        if (popupTip == null) {
            popupTip = new PopupTip(getContext(), tabConfig.visible).setText(tabConfig.pageUrl);
            tipViews.put(position, popupTip);
        }
        if (show) {
            popupTip.show2(holder.root);
        } else {
            // Hiding also removes the entry, so the next show builds a new PopupTip; hiding when
            // no tip exists creates one only to dismiss it.
            popupTip.dismiss();
            tipViews.remove(position);
        }
    }

    /**
     * The icon, title and content handlers all lead to onTabClicked with the position captured at
     * bind time.
     */
    private void onIconClick(int position, final View view) {
        onTabClicked(position);
    }

    private void onTitleClick(int position, final View view) {
        onTabClicked(position);
    }

    private void onContentClick(int position, final View view) {
        onTabClicked(position);
    }

    public void addTab(int position) {
        // Creates the holder or reuses a cached one; a position outside the list adds nothing.
        TabViewHolder holder = getTabView(position);
        if (holder != null) {
            bindTabView(holder, position);
            // addView appends at the end, so calls made out of index order put the tabs out of
            // order.
            addView(holder.root);
        }
    }

    private TabViewHolder getTabView(int position) {
        if (position < 0 || position >= modules.size()) {
            return null;
        }
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();
        // Holders are cached, so each position's layout is chosen once, until setData clears the
        // cache.
        TabViewHolder tabViewHolder = tabViews.get(position);
        if (tabViewHolder == null) {
            View view;
            // The layout depends first on the protruding config and then on the clip flag as it
            // stands at this moment; tabs built before a later module turns clipping off keep the
            // clipped layout.
            if (config.isProtruding()) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else {
                if (clipChildren) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_item_tab, this, false);
                } else {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.qfq_no_clip_children_item_tab, this, false);
                }
            }
            tabViewHolder = new TabViewHolder(view);
            // append is efficient for the ascending keys that setData produces.
            tabViews.append(position, tabViewHolder);
        }
        return tabViewHolder;
    }

    public void selectPosition(int position, boolean clickSelected) {
        selectTab(position, clickSelected);
    }

    public IQfqModule getModule(int position) {
        // Returns null for an empty list or for an index outside 0 to size-1.
        if (modules != null && modules.size() > 0 && position < modules.size() && position > -1) {
            return modules.get(position);
        }
        return null;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public IQfqModule findModuleByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IQfqModule result = null;
        // The first module whose config name equals name is returned; modules with a null config
        // are skipped.
        for (IQfqModule module : modules) {
            QfqModuleConfig config = module.getConfig();
            if (config == null) {
                continue;
            }
            if (name.equals(config.getName())) {
                result = module;
                break;
            }
        }
        return result;
    }

    /**
     * 设置tabDot的可见性
     * visibility 为View.GONE or View.Visible
     */
    public void setDotState(int positon, int visibility) {
        // Does nothing for a position that has no holder.
        TabViewHolder holder = tabViews.get(positon);
        if (holder != null) {
            holder.dot.setVisibility(visibility);
        }
    }

    /**
     * Called only when selection moves to a different tab whose action is not 1; the start tab
     * chosen in setData does not trigger it.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
