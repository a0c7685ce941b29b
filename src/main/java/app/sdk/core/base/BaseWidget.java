package app.sdk.core.base;

/**
 * Base of the app's shared singletons (SharedInstance); it carries no state of its own.
 */
public class BaseWidget {
}
