/*
 * Single-method callback that is passed one boolean named visible.
 */
package app.popupwindow;

public interface ToggleListener {
    void onToggle(boolean visible);
}
