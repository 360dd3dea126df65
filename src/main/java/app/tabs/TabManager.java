/*
 * Builds the bottom-navigation tabs from remote config and keeps each tab's red-dot state, all
 * through one shared singleton. init first registers optional module classes, then picks a
 * navigation list by device channel or by app mode. It turns each list entry into a module and
 * keeps the valid ones, then works out which kept module is selected and preloads fragments.
 * setNavigationList and setModuleResolver only take effect if they are called before init.
 * refreshTabDots fills a map on a background executor, and findTabConfig reads that map by page
 * URL or dot key.
 */
package app.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ad.config.model.ConfigBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads2.AppExecutors;
import app.popupwindow.AdHelper;
import app.popupwindow.ServiceLocator;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class TabManager {

    private static final String logTag = "\u0842";

    /**
     * The instance is built eagerly, so getInstance never returns null.
     */
    private static final TabManager INSTANCE = new TabManager();

    /**
     * Fetched lazily by getNavConfig and then reused; nothing here refreshes it.
     */
    private ConfigBean navConfig;

    /**
     * Once non-null, whether injected or picked by init, later init calls reuse it rather than
     * picking again.
     */
    private ConfigBean.BottomNavigationList navigationList;
    /**
     * Index into the modules list, not into the raw config list; init changes it only when the
     * selected entry survives as a valid module.
     */
    private int selectedIndex;
    /**
     * Only ever set to true here, so a protruding tab from an earlier init stays true.
     */
    private boolean protruding;
    private List<IQfqModule> modules;

    /**
     * Keyed by the prefix plus dotKey or dotId; written by loadTabDots on an executor thread and
     * read by findTabConfig.
     */
    private HashMap<String, TabConfig> tabConfigs;
    private final String tabDotKeyPrefix = "TAB_DOT_KEY_PREFIX_";

    private Method method;

    private TabManager() {
        this.modules = new ArrayList<>();
        this.selectedIndex = 0;
        this.protruding = false;
        this.tabConfigs = new HashMap<>();
    }

    //选择展示的tab
    private int selectIndex(ConfigBean.BottomNavigationList navigationList) {
        List<Map<String, Object>> list = navigationList.getList();

        int defaultIndex = navigationList.getDefaultIndex();
        int defaultIndexV2 = navigationList.getDefaultIndexV2();

        // defaultIndex is a fallback for defaultIndexV2: defaultIndex 2 with V2 0 gives 2, while
        // V2 3 always wins.
        if (defaultIndex > 0 && defaultIndexV2 <= 0) {
            defaultIndexV2 = defaultIndex;
        }

        // Out-of-range values fall back to the first tab, e.g. 5 with a 3-entry list gives 0; if
        // the list is null, only negative values are reset.
        if (defaultIndexV2 < 0 || (list != null && defaultIndexV2 >= list.size())) {
            defaultIndexV2 = 0;
        }
        return defaultIndexV2;
    }

    public static TabManager getInstance() {
        return INSTANCE;
    }

    //刷新tab目标，获取小红点的状态
    public void refreshTabDots(final Context context, final List<TabConfig> tabConfigList) {
        // Returns at once, so findTabConfig can see an empty map, and return null, until the
        // loading task has run.
        AppExecutors.execute(() -> {
            loadTabDots(tabConfigList, context);
        });
    }

    private void loadTabDots(List<TabConfig> tabConfigList, Context context) {
        if (tabConfigList == null || tabConfigList.isEmpty()) {
            return;
        }
        String dotKey = "";
        String tabConfigJson;

        for (TabConfig item : tabConfigList) {
            // dotKey takes precedence over dotId when both are set.
            if (!TextUtils.isEmpty(item.dotKey)) {
                dotKey = tabDotKeyPrefix + item.dotKey;
            } else if (!TextUtils.isEmpty(item.dotId)) {
                dotKey = tabDotKeyPrefix + item.dotId;
            } else {
                dotKey = "";
            }
            tabConfigJson = QfqPreferencesUtil.getString(context,dotKey,"");
            // A stored copy always wins over the passed default, so changed defaults never
            // overwrite saved dot state; a default is stored only on the first sight of a key.
            if (TextUtils.isEmpty(tabConfigJson)) {
                //本地无 ，添加默认值
                tabConfigs.put(dotKey, item);
                //本地无，存储
                QfqPreferencesUtil.putString(context, dotKey, QfqStringUtil.toJson(item));
            } else {
                tabConfigs.put(dotKey, QfqStringUtil.fromJson(tabConfigJson, TabConfig.class));
            }
        }
    }

    public TabConfig findTabConfig(String pageUrl,String dotKey) {
        // Returns null before any dots have been loaded.
        if (tabConfigs.isEmpty()) {
            return null;
        }
        TabConfig tabConfig = null;
        if (!TextUtils.isEmpty(pageUrl)) {
            int startPosition = pageUrl.indexOf("/", 8);
            String key = pageUrl.substring(startPosition + 1);
            tabConfig = tabConfigs.get(tabDotKeyPrefix + key);
        } else if (!TextUtils.isEmpty(dotKey)) {
            tabConfig = tabConfigs.get(tabDotKeyPrefix + dotKey);
        } else {
            tabConfig = null;
        }
        return tabConfig;
    }

    private IQfqModule createModule(QfqModuleConfig moduleConfig) {
        if (moduleConfig == null) {
            return null;
        }

        String name = moduleConfig.getName();
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        IQfqModule module = null;

        // Resolution order: the resolver first, then a class registered in moduleMap replaces the
        // resolver's result, and the built-in names apply only if both give nothing.
        if (this.moduleResolver != null) {
            module = this.moduleResolver.resolve(name);
        }

        if (!IQfqModule.moduleMap.isEmpty()) {
            Class c = (Class) IQfqModule.moduleMap.get(name);
            if (c != null) {
                try {
                    // A failed instantiation is ignored and leaves any module the resolver
                    // returned.
                    module = (IQfqModule) c.newInstance();
                } catch (Exception e) {
                }
            }
        }

        if (module == null) {
            switch (name) {
                case "QFQ_WEB":
                    module = new WebModule();
                    break;

                case "QFQ_MINE":
                    module = new MineModule();
                    break;

                default:
                    break;
            }
        }

        return module;
    }

    private ConfigBean.BottomNavigationList pickNavigationList(ConfigBean model) {
        if (model == null) {
            return null;
        }

        ConfigBean.BottomNavigationList navigationList = null;

        String jsonNavConfig = QfqStringUtil.toJson(model);
        String deviceId = AdHelper.getDeviceId();

        // channel 匹配
        List<ConfigBean.BottomNavigationList> bottomNavigationList = model.getChannelNavigationList();
        if (bottomNavigationList != null) {
            List<String> channel;
            // The first channel list whose channel names include this device id wins.
            for (ConfigBean.BottomNavigationList list : bottomNavigationList) {
                channel = list.getChannel();
                if (channel != null && channel.contains(deviceId)) {
                    navigationList = list;
                    break;
                }
            }
        }

        if (navigationList == null) {
            // With no channel match, normal mode uses the regular list and any other mode uses the
            // verify list.
            boolean normal = ServiceLocator.getService().isNormalMode();
            if (normal) {
                navigationList = model.getBottomNavigationList();
            } else {
                navigationList = model.getVerifyBottomNavigationList();
            }
        }

        return navigationList;
    }

    public List<IQfqModule> getModules() {
        return modules;
    }

    /**
     * Lets callers supply modules by name; see createModule for how its result can be overridden.
     */
    public interface ModuleResolver {
        IQfqModule resolve(String routerId);
    }

    private ModuleResolver moduleResolver;

    public void init(Context context) {
        // The module libraries' loaders are looked up by name: a library left out of the build
        // simply adds no modules.
        for (String loaderName : new String[]{"vch.qqf.common.module.loaders.IQfqModuleLoader$$red_packet_group_module",
                "vch.qqf.common.module.loaders.IQfqModuleLoader$$raise_chicken_lib"}) {
            try {
                ((IQfqModuleLoader) Class.forName(loaderName).newInstance()).loadInto(IQfqModule.moduleMap);
            } catch (Exception | LinkageError e) {
                Log.w(logTag, "module loader not in build: " + loaderName);
            }
        }

        // Only the module list is rebuilt on each call; selectedIndex and protruding keep their
        // earlier values.
        this.modules = new ArrayList<>();

        if (navigationList == null) {
            navigationList = this.pickNavigationList(getNavConfig());
        }

        if (navigationList != null) {
            String content = "当前使用的配置:" + QfqStringUtil.toJson(navigationList);

            List<Map<String, Object>> list = navigationList.getList();
            // An empty list leaves modules empty and skips selection and preloading.
            if (list == null || list.isEmpty()) {
                return;
            }

            // Local index into the raw config list; the field of the same name is set later from
            // the kept modules.
            int selectedIndex = this.selectIndex(navigationList);

            int selectedModuleId = 0;
            QfqModuleConfig selectedModuleConfig;

            for (int i = 0; i < list.size(); i++) {
                // Each entry is a map, converted into a typed config by a JSON round trip.
                selectedModuleConfig = QfqStringUtil.fromJson(QfqStringUtil.toJson(list.get(i)), QfqModuleConfig.class);
                if (selectedIndex == i) {
                    // The selected config's identity hash is recorded because skipped entries
                    // shift positions: with 4 entries, selected index 2 and entry 1 invalid, the
                    // selected module ends up at index 1. A null config hashes to 0, which the
                    // later checks treat as no selection.
                    selectedModuleId = System.identityHashCode(selectedModuleConfig);
                }
                if (selectedModuleConfig == null) {
                    continue;
                }
                IQfqModule module = this.createModule(selectedModuleConfig);
                if (module == null) {
                    continue;
                }
                module.init(context, selectedModuleConfig);
                if (module.isValid()) {
                    // One protruding valid module is enough to mark the whole bar as protruding.
                    if (selectedModuleConfig.isProtruding()) {
                        this.protruding = true;
                    }
                    this.modules.add(module);
                }
            }

            // Maps the recorded config back to its position among the kept modules; this relies on
            // getConfig returning the same object passed to init.
            for (int i = 0; i < modules.size(); i++) {
                if (selectedModuleId != 0 && System.identityHashCode(modules.get(i).getConfig()) == selectedModuleId) {
                    this.selectedIndex = i;
                }
            }

            IQfqModule module;
            // Runs after the mapping loop, so every preload below compares against the final
            // selected index.
            for (int i = 0; i < modules.size(); i++) {
                module = modules.get(i);

                selectedModuleConfig = module.getConfig();
                if (selectedModuleId != 0 && System.identityHashCode(selectedModuleConfig) == selectedModuleId) {
                    this.selectedIndex = i;
                }

                if (selectedModuleConfig.isSupportPreloading()) {
                    // The second argument is true for every preloaded module except the selected
                    // one.
                    module.attachFragment(context, this.selectedIndex != i);
                }
            }
        } else {
            Log.e(logTag, "无法匹配合适的模块");
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setNavigationList(ConfigBean.BottomNavigationList navigationList) {
        this.navigationList = navigationList;
    }

    public void setModuleResolver(ModuleResolver moduleResolver) {
        this.moduleResolver = moduleResolver;
    }

    /**
     * A null fetch is not cached, so the service is asked again on the next call.
     */
    public ConfigBean getNavConfig() {
        if (navConfig == null) {
            navConfig = ServiceLocator.getService().fetchNavConfig();
        }
        return navConfig;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public static void noOp(int k, double w, int i, boolean c) {
        // NO-OP
    }
}
