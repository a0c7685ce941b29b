package share.config;

import java.io.File;

import app.util2.FileUtil;

/**
 * Where share posters are written before they are handed to another app. Ends with a separator.
 */
public class ShareConfig {

    public static final String shareDir = FileUtil.getSdcardPath() + "share" + File.separator;
}
