package config;

/**
 * Display settings of a danmaku view: whether items are drawn at all and whether the
 * low-priority ones ({@code LayoutItem.PRIORITY_LOW}) are drawn. Null means the defaults (all shown).
 */
public class DanMuConfig {
    private boolean showing = true;
    private boolean lowPriorityShowing = true;

    public boolean isShowing() {
        return showing;
    }

    public DanMuConfig setShowing(boolean showing) {
        this.showing = showing;
        return this;
    }

    public boolean isLowPriorityShowing() {
        return lowPriorityShowing;
    }

    public DanMuConfig setLowPriorityShowing(boolean lowPriorityShowing) {
        this.lowPriorityShowing = lowPriorityShowing;
        return this;
    }
}
