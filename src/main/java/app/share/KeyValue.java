package app.share;

/**
 * Event posted on the EventBus: a key naming what happened ("REQUEST_USER_UPDATE", "USER_WX_RESULT", ...)
 * and an optional value carried with it. Subscribers compare the key and cast the value.
 */
public class KeyValue {

    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
