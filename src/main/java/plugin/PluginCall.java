package plugin;

import app.ads2.UsageAccessHelper;

/**
 * A web page host that native checks (such as the usage-access check behind request 17) answer:
 * {@code resolve} runs the page's JavaScript callback with the result code, and
 * {@code getActivity}/{@code getFragment} are where a settings screen is started for a result.
 */
public interface PluginCall extends UsageAccessHelper.PermissionHost {
}
