package reward.popup;

/**
 * Tag on a feed container that delays attaching the rendered ad by delay seconds.
 */
public class PopDelayConfig {
    public int delay;

    public PopDelayConfig(int delay) {
        this.delay = delay;
    }
}
