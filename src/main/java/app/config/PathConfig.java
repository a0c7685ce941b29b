package app.config;

import java.io.File;

import app.util2.FileUtil;

/**
 * Folders on external storage that the app writes to. Both end with a separator.
 */
public class PathConfig {

    /** Where downloaded task files are kept. */
    public static final String basePath = FileUtil.getSdcardPath() + "download" + File.separator;

    /** Where images saved from task steps (QR codes and the like) are written. */
    public static final String saveDir = FileUtil.getSdcardPath() + "image" + File.separator;
}
