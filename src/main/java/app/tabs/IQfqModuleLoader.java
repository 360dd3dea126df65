package app.tabs;

import java.util.Map;

/**
 * A module library's loader (vch.qqf.common.module.loaders.IQfqModuleLoader$$&lt;library&gt;): puts its
 * module classes into the name → class map.
 */
public interface IQfqModuleLoader {
    void loadInto(Map<String, Class<?>> moduleMap);
}
