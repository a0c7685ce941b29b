/*
 * Declares a static slot that holds one shared instance of this widget.
 */
package app.ui;

import app.sdk.core.base.BaseWidget;

/**
 * @Description: 单例
 */
public class SharedInstance extends BaseWidget {

    public volatile static SharedInstance instance = null;

}
