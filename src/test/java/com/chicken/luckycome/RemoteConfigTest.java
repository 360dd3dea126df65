package com.chicken.luckycome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.services.ConfigService;
import app.services.ServiceManager;
import loader.ConfigLoader;
import calrolia.ayrumas0.atuielxf4.config.RemoteConfig;

/** The registered services and the remote config reaching the listeners that ask for it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void theConfigServiceDeliversTheBackendsConfigToEachKindOfListener() {
        AppDriver driver = new AppDriver();
        ConfigService service = ServiceManager.getConfigService();
        assertNotNull("registered at start", service);
        assertNotNull(ServiceManager.getAdChannelService());
        assertNotNull(ServiceManager.getLoginService());

        AtomicReference<JSONObject> json = new AtomicReference<>();
        AtomicReference<String> parameters = new AtomicReference<>();
        AtomicReference<RemoteConfig> parsed = new AtomicReference<>();
        service.registerListener(json::set);
        service.fetchConfig(0, parameters::set);
        ConfigLoader.fetchRemoteConfig(parsed::set);

        assertTrue(driver.runUntil(() -> json.get() != null && parameters.get() != null && parsed.get() != null, 30000));
        assertEquals(5, json.get().optInt("tabClickInterval"));
        assertTrue(parameters.get().contains("\"userLabelAnchor\":\"npVideo\""));
        assertEquals("npVideo", ConfigLoader.getCurrentPage());
    }
}
