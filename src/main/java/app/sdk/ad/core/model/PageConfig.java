package app.sdk.ad.core.model;

import ad.config.model.WebViewConfig;

/**
 * How a web page wants its screen dressed, parsed from the page config JSON:
 * {toolbar{toolbarBgColor,title}, statusbar{isPenetrable,isDark,statusbarColor},
 * buttonInfo{hasBack,hasClose,hasRefresh,hasInterceptBackBtn,hasPullToRefresh}}.
 */
public class PageConfig {
    private Toolbar toolbar;
    private Statusbar statusbar;
    private ButtonInfo buttonInfo;

    public Toolbar getToolbar() {
        return toolbar;
    }

    public Statusbar getStatusbar() {
        return statusbar;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    /**
     * The same settings read from a {@link WebViewConfig} (the "ext_webView_model" extra):
     * toolbarStatus 1 gives a toolbar titled with its title and coloured with its status bar
     * colour, otherwise only the status bar takes that colour. Null for a null model.
     */
    public static PageConfig from(WebViewConfig model) {
        if (model == null) {
            return null;
        }
        PageConfig config = new PageConfig();
        if (model.getToolbarStatus() == 1) {
            config.toolbar = new Toolbar();
            config.toolbar.title = model.getTitle();
            config.toolbar.toolbarBgColor = model.getStatusBarColor();
        } else {
            config.statusbar = new Statusbar();
            config.statusbar.statusbarColor = model.getStatusBarColor();
        }
        config.buttonInfo = new ButtonInfo();
        config.buttonInfo.hasBack = model.isHasBack();
        config.buttonInfo.hasClose = model.isHasClose();
        config.buttonInfo.hasRefresh = model.isHasRefresh();
        config.buttonInfo.hasInterceptBackBtn = model.isHasInterceptBackBtn();
        return config;
    }

    public static class Toolbar {
        private String toolbarBgColor;
        private String title;

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Statusbar {
        private boolean isPenetrable;
        private boolean isDark;
        private String statusbarColor;

        public boolean isPenetrable() {
            return isPenetrable;
        }

        public boolean isDark() {
            return isDark;
        }

        public String getStatusbarColor() {
            return statusbarColor;
        }
    }

    public static class ButtonInfo {
        private boolean hasBack = true;
        private boolean hasClose;
        private boolean hasRefresh;
        private boolean hasInterceptBackBtn;
        private boolean hasPullToRefresh;

        public boolean isHasBack() {
            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }
    }
}
