package c.k.a.a.b.config;

import android.content.Context;

import org.json.JSONObject;

/**
 * This interface defines the methods to initialize the context
 * and the configuration of a plugin.
 */
public interface ContextInitializer {

    /**
     * Sets the context of the plugin.
     *
     * @param context The current context of the App
     * @param owner   The owner name
     */
    void setContext(Context context, String owner);

    /**
     * Initializes the plugin.
     *
     * @param startUpParameter the start-up parameter
     * @param config           Configuration JSON object for the plugin
     */
    void init(int startUpParameter, JSONObject config);
}
