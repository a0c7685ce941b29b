package lib.face.android.liveness.common.params;

import java.util.LinkedHashSet;
import java.util.Set;

/** Names the liveness modules register when they are initialised: their init classes and packages. */
public final class ParamKeys {

    public static final Set<String> classNames = new LinkedHashSet<>();
    public static final Set<String> packageNames = new LinkedHashSet<>();

    private ParamKeys() {
    }
}
