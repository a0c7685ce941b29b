// Stand-in for the XianWan game-wall SDK (com.xianwan.sdklibrary), not served: its web service is not reachable
// here, so the wall reports that it is unavailable.
package com.xianwan.sdklibrary.helper;

/** The game wall page's settings. */
public final class XWADPageConfig {

    /**
     * Holds the game-wall page settings as final fields, copied once from a Builder whose setters
     * return the builder for chaining. Only the user id is required, and the title starts as an
     * empty string, so XWADPage's toast shows no null.
     */
    public final String userId;
    public final int pageType;
    public final String actionBarBgColor;
    public final String actionBarTitle;
    public final String actionBarTitleColor;
    public final int actionBarBackImageRes;
    public final String msaOAID;
    public final boolean noBottomTab;
    public final boolean showFloatMenu;

    XWADPageConfig(Builder b) {
        userId = b.userId;
        pageType = b.pageType;
        actionBarBgColor = b.actionBarBgColor;
        actionBarTitle = b.actionBarTitle;
        actionBarTitleColor = b.actionBarTitleColor;
        actionBarBackImageRes = b.actionBarBackImageRes;
        msaOAID = b.msaOAID;
        noBottomTab = b.noBottomTab;
        showFloatMenu = b.showFloatMenu;
    }

    public static final class Builder {
        final String userId;
        int pageType;
        String actionBarBgColor;
        String actionBarTitle = "";
        String actionBarTitleColor;
        int actionBarBackImageRes;
        String msaOAID;
        boolean noBottomTab;
        boolean showFloatMenu;

        public Builder(String userId) {
            this.userId = userId;
        }

        public Builder pageType(int type) {
            pageType = type;
            return this;
        }

        public Builder actionBarBgColor(String color) {
            actionBarBgColor = color;
            return this;
        }

        public Builder actionBarTitle(String title) {
            actionBarTitle = title;
            return this;
        }

        public Builder actionBarTitleColor(String color) {
            actionBarTitleColor = color;
            return this;
        }

        public Builder actionBarBackImageRes(int res) {
            actionBarBackImageRes = res;
            return this;
        }

        public Builder msaOAID(String oaid) {
            msaOAID = oaid;
            return this;
        }

        public Builder setNoBottomTab(boolean noTab) {
            noBottomTab = noTab;
            return this;
        }

        public Builder setShowFloatMenu(boolean show) {
            showFloatMenu = show;
            return this;
        }

        public XWADPageConfig build() {
            return new XWADPageConfig(this);
        }
    }
}
