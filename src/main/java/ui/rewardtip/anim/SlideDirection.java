package ui.rewardtip.anim;

/**
 * Direction of a sliding reward-tip animation: forward (in) or reverse (out). The switch table
 * over it is {@code SlideDirection$2}.
 */
public final class SlideDirection {

    private SlideDirection() {
    }

    public enum Direction {
        FORWARD,
        REVERSE
    }
}
