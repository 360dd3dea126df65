package resource;

/**
 * A resource that can do its first-draw work ahead of time, off the drawing path.
 */
public interface Preparable {
    void prepareForDraw();
}
