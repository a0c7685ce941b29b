// Stand-in for PictureSelector v2's PictureMimeType (com.luck.picture.lib.config, not served): the
// media kind constants passed to PictureSelector.openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
