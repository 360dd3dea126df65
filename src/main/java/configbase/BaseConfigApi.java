package configbase;

/**
 * A config loaded from the backend: the remote path it comes from and the key it is kept under.
 */
public abstract class BaseConfigApi {
    public abstract String getConfigPath();

    public abstract String getConfigKey();
}
