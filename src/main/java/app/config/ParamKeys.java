package app.config;

/**
 * Where DeviceInfo keeps its device ids on shared storage: each id is stored as the name of a
 * folder under its directory (relative to the storage root, with leading and trailing
 * separators), and starts with its prefix.
 */
public final class ParamKeys {
    public static final String UUID_DIR = "/.device_info/uuid/";
    public static final String UUID_PREFIX = "uuid_";
    public static final String IMEI1_DIR = "/.device_info/imei1/";
    public static final String IMEI1_PREFIX = "imei1_";
    public static final String IMEI2_DIR = "/.device_info/imei2/";
    public static final String IMEI2_PREFIX = "imei2_";
}
