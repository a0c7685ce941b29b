package lib.face.android.liveness.detect.core;

import c.k.a.a.b.config.ContextInitializer;

/** Holds the initializer of the liveness UI module, set by its init. */
public class InitializerRegistry {

    public static volatile InitializerRegistry instance;

    public ContextInitializer initializer;

    public static InitializerRegistry getInstance() {
        if (instance == null) {
            synchronized (InitializerRegistry.class) {
                if (instance == null) {
                    instance = new InitializerRegistry();
                }
            }
        }
        return instance;
    }
}
