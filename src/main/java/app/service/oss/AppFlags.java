/*
 * Holds two global mutable boolean switches, both false at start.
 */
package app.service.oss;

/**
 * 控制开关
 */
public final class AppFlags {
    public static boolean flagTwo = false;

    public static boolean flagOne = false;
}
