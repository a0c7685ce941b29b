package app.text;

import app.share.KeyValue;

import org.greenrobot.eventbus.EventBus;

/**
 * Text building and event posting shortcuts.
 */
public class MsgUtils {

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder buildText(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderWith(String start) {
        return newBuilder(start);
    }

    public static StringBuilder create(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder toBuilder(String start) {
        return newBuilder(start);
    }

    /** A StringBuilder holding both texts, one after the other. */
    public static StringBuilder builderWithPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The parts written one after the other. */
    public static String concat(Object... parts) {
        return appendAndBuild(new StringBuilder(), parts);
    }

    public static String concat2(String first, String second) {
        return concat(first, second);
    }

    public static String concat3(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return concat(first, second, third, fourth);
    }

    public static String concatText(Object... parts) {
        return concat(parts);
    }

    public static String join(Object first, Object second) {
        return concat(first, second);
    }

    /** Appends the parts to the builder and returns its text. */
    public static String appendAndBuild(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Posts a {@link KeyValue} event with this key and value on the bus. */
    public static void postEvent(String key, Object value, EventBus bus) {
        bus.post(new KeyValue(key, value));
    }

    public static void post(String key, Object value, EventBus bus) {
        postEvent(key, value, bus);
    }

    public static void sendEvent(String key, Object value, EventBus bus) {
        postEvent(key, value, bus);
    }

    public static void sendMessage(String key, Object value, EventBus bus) {
        postEvent(key, value, bus);
    }

    public static void sendMsg(String key, Object value, EventBus bus) {
        postEvent(key, value, bus);
    }
}
