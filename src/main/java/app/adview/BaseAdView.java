package app.adview;

/**
 * Holder of one ad between its load and its show. A holder loads at most once; startLoad does the
 * load (and, for a splash, the show into the container set up before).
 */
public abstract class BaseAdView {
    public abstract void startLoad();
}
