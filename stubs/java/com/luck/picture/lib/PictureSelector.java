// Stand-in for PictureSelector v2 (com.luck.picture.lib, not served): entry point of the picker
// builder. create(activity).openGallery(PictureMimeType.ofImage()) gives a PictureSelectionModel
// whose forResult(requestCode) opens the system picker (see PictureSelectorActivity).
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** @param mimeType a PictureMimeType constant, e.g. ofImage() */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }
}
