package callback;

/**
 * Veto over a splash about to start (for example while a payment page is open).
 */
public interface SplashIntercept {

    /**
     * @param code the splash code, null for the default splash
     * @return false to skip this splash; its listeners then finish with status 3
     */
    boolean canShowSplash(String code);
}
