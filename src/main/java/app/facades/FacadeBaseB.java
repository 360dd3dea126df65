package app.facades;

/**
 * One part of a Kotlin multi-file facade: the facade class extends it and inherits its static
 * functions. This part declares none that any caller uses.
 */
public class FacadeBaseB {
    FacadeBaseB() {
    }
}
