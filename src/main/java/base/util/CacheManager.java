package base.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide in-memory cache of values loaded at start (such as the VIP configuration that
 * MainActivity stores under "vipConfig" and AppHelper.getVipConfig reads back).
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public final Map<String, Object> cacheMap = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }
}
