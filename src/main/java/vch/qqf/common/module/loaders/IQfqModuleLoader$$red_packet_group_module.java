package vch.qqf.common.module.loaders;

import java.util.Map;

import app.tabs.IQfqModuleLoader;
import com.evrizo.lucky_group.module.RedPacketGroupModule;

/**
 * Module loader of the red_packet_group_module library (looked up by name by app.tabs.TabManager):
 * the library's bottom-tab module under the name the navigation config uses.
 */
public class IQfqModuleLoader$$red_packet_group_module implements IQfqModuleLoader {
    @Override
    public void loadInto(Map<String, Class<?>> moduleMap) {
        moduleMap.put(RedPacketGroupModule.NAME, RedPacketGroupModule.class);
    }
}
