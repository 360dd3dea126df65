package hongo5RiskIndicatorHolder;

/**
 * Type of RiskManager's unused static field {@code dummy}; it carries no state.
 */
public final class Placeholder {
    private Placeholder() {
    }
}
