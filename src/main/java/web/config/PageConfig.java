/*
 * Collects how a web page is shown (status bar, title bar, buttons, pull-to-refresh, and share,
 * cache and tracking options) through setters that each return this same instance for chaining.
 * toString turns these settings into a JSON string of nested objects. The URL, target class and
 * tab name are not written there; callers read them through getters. setTitleVisible,
 * setToolbarVisible and setFullScreen all write the one penetrable flag, so whichever is called
 * last wins.
 */
package web.config;

import org.json.JSONObject;

public class PageConfig {
  private String title; //在标题栏 && 不透明 才有效
  private String statusBarColor;

  private boolean isPenetrable;//是否沉渗式

  /**
   * Kept only for getUrl; toString does not emit it.
   */
  private String url;
  private String toolbarBgColor; //标题栏背景色

  private boolean hasBack;
  private boolean hasClose;
  private boolean hasRefresh;
  private boolean hasInterceptBackBtn; //是否显示拦截返回按钮

  private boolean hasPullToRefresh; //下拉刷新

  /**
   * Null until set; read back through getTargetClass and not serialized.
   */
  private Class targetClass;

  private String tabName; //底部标签名，打开时作为 bottomTabName 传给页面

  private boolean shareEnabled; //页面可分享
  /**
   * Defaults to true at the field, unlike shareEnabled and trackingEnabled, which start false.
   */
  private boolean cacheEnabled = true; //页面可用缓存
  private boolean trackingEnabled; //页面上报统计

  /**
   * Defaults give a penetrable page with back, refresh and pull-to-refresh on and close and back
   * interception off.
   */
  public PageConfig() {
    isPenetrable = true;
    hasBack = true;
    hasClose = false;
    hasPullToRefresh = true;
    hasRefresh = true;
    hasInterceptBackBtn = false;
    targetClass = null;
  }

  /**
   * Builds keys statusbar, buttonInfo and options, plus toolbar when not penetrable. org.json's
   * put drops a key whose value is null, so an unset title or color is simply absent; for example,
   * with defaults statusbar holds only isPenetrable:true.
   */
  public String toString() {
    JSONObject res = new JSONObject();

    try {
      JSONObject statusbar = new JSONObject();
      statusbar.put("isPenetrable", isPenetrable);
      statusbar.put("statusbarColor", statusBarColor);

      // Title and toolbar color are emitted only in this mode, so they have no effect while the
      // page is penetrable.
      if (!isPenetrable) {
        //非渗透模式定制标题栏
        JSONObject toolbar = new JSONObject();
        toolbar.put("title", title);
        toolbar.put("toolbarBgColor", toolbarBgColor);
        res.put("toolbar", toolbar);
      }

      JSONObject buttonInfo = new JSONObject();
      buttonInfo.put("hasRefresh", hasRefresh);
      buttonInfo.put("hasBack", hasBack);
      buttonInfo.put("hasClose", hasClose);
      buttonInfo.put("hasInterceptBackBtn", hasInterceptBackBtn);
      buttonInfo.put("hasPullToRefresh", hasPullToRefresh);

      JSONObject options = new JSONObject();
      options.put("shareEnabled", shareEnabled);
      options.put("cacheEnabled", cacheEnabled);
      options.put("trackingEnabled", trackingEnabled);
      res.put("options", options);

      res.put("statusbar", statusbar);
      res.put("buttonInfo", buttonInfo);
    } catch (Exception e) {
    }

    // If a put throws, res keeps only the keys added before the failure, so options could appear
    // without statusbar and buttonInfo.
    return res.toString();
  }

  public PageConfig setTitle(String title) {
    this.title = title;
    return this;
  }

  public PageConfig setHasBack(boolean hasBack) {
    this.hasBack = hasBack;
    return this;
  }

  public PageConfig setHasRefresh(boolean hasRefresh) {
    this.hasRefresh = hasRefresh;
    return this;
  }

  public PageConfig setHasClose(boolean hasClose) {
    this.hasClose = hasClose;
    return this;
  }

  public PageConfig setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
    this.hasInterceptBackBtn = hasInterceptBackBtn;
    return this;
  }

  public PageConfig setHasPullToRefresh(boolean hasPullToRefresh) {
    this.hasPullToRefresh = hasPullToRefresh;
    return this;
  }

  public PageConfig setUrl(String url) {
    this.url = url;
    return this;
  }


  public PageConfig setToolbarBgColor(String toolbarBgColor) {
    this.toolbarBgColor = toolbarBgColor;
    return this;
  }

  public PageConfig setTargetClass(Class targetClass) {
    this.targetClass = targetClass;
    return this;
  }

  public PageConfig setStatusBarColor(String statusBarColor) {
    this.statusBarColor = statusBarColor;
    return this;
  }

  public PageConfig setPenetrable(boolean penetrable) {
    this.isPenetrable = penetrable;
    return this;
  }

  public Class getTargetClass() {
    return this.targetClass;
  }

  public String getUrl() {
    return this.url;
  }

  public PageConfig setTitleVisible(boolean visible) {
    //标题栏只在非渗透模式下显示
    this.isPenetrable = !visible;
    return this;
  }

  public PageConfig setTabName(String tabName) {
    this.tabName = tabName;
    return this;
  }

  public String getTabName() {
    return this.tabName;
  }

  /** The title bar shows (same as {@link #setTitleVisible}). */
  public PageConfig setToolbarVisible(boolean visible) {
    // For example, setToolbarVisible(true) leaves isPenetrable false.
    return setTitleVisible(visible);
  }

  /** The page fills the screen under the status bar, with no title bar. */
  public PageConfig setFullScreen(boolean fullScreen) {
    // Passing true makes the page penetrable, which removes the toolbar object from toString.
    return setPenetrable(fullScreen);
  }

  /** The screen the page opens in (same as {@link #setTargetClass}). */
  public PageConfig setActivityClass(Class activityClass) {
    // For example, the class passed here is what getTargetClass then returns.
    return setTargetClass(activityClass);
  }

  public PageConfig setShareEnabled(boolean shareEnabled) {
    this.shareEnabled = shareEnabled;
    return this;
  }

  public PageConfig setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
    return this;
  }

  public PageConfig setTrackingEnabled(boolean trackingEnabled) {
    this.trackingEnabled = trackingEnabled;
    return this;
  }

}
