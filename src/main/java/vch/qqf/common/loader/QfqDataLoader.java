package vch.qqf.common.loader;

/**
 * Data the common SDK reads from the host app.
 */
public interface QfqDataLoader {

    /** The app's ad config string. */
    String getConfig();

    /** Whether the install is past its allowed period. */
    boolean isInstallExpired();

    /** Whether manually placed ads are switched on. */
    boolean isManualAdOpen();
}
