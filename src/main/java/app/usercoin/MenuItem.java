package app.usercoin;

/**
 * One row of the user/settings menu: title, id (the action key), icon and a right-hand label.
 */
public class MenuItem {
    public String title;
    public String id;
    public int iconRes;
    public String label;

    public MenuItem(String title, String id, int iconRes, String label) {
        this.title = title;
        this.id = id;
        this.iconRes = iconRes;
        this.label = label;
    }
}
