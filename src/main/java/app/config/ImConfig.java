package app.config;

/**
 * Tencent IM SDK app ids: one for the production server, one for the test servers. The values are
 * placeholders for the ids issued by the IM console.
 */
public final class ImConfig {

    public static final int releaseAppId = 1400000001;

    /**
     * The production id under the name ConsoleActivity uses.
     */
    public static final int prodAppId = releaseAppId;

    public static final int testAppId = 1400000002;

    private ImConfig() {
    }
}
