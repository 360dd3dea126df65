package vch.qqf.common.module.loaders;

import java.util.Map;

import app.tabs.IQfqModuleLoader;
import cn.evrizo.raise_chicken_lib.module.ChickenRecordsModule;
import cn.evrizo.raise_chicken_lib.module.ChickenWebModule;
import cn.evrizo.raise_chicken_lib.module.LocalHtmlModule;
import cn.evrizo.raise_chicken_lib.module.NewRaiseChickenModule;
import cn.evrizo.raise_chicken_lib.module.QuaraNexModule;
import cn.evrizo.raise_chicken_lib.module.RaiseChickenModule;

/**
 * Module loader of the raise_chicken_lib library (looked up by name by app.tabs.TabManager): the
 * library's bottom-tab modules under the names the navigation config uses.
 */
public class IQfqModuleLoader$$raise_chicken_lib implements IQfqModuleLoader {
    @Override
    public void loadInto(Map<String, Class<?>> moduleMap) {
        moduleMap.put(RaiseChickenModule.NAME, RaiseChickenModule.class);
        moduleMap.put(NewRaiseChickenModule.NAME, NewRaiseChickenModule.class);
        moduleMap.put(QuaraNexModule.NAME, QuaraNexModule.class);
        moduleMap.put(ChickenRecordsModule.NAME, ChickenRecordsModule.class);
        moduleMap.put(LocalHtmlModule.NAME, LocalHtmlModule.class);
        moduleMap.put(ChickenWebModule.NAME, ChickenWebModule.class);
    }
}
