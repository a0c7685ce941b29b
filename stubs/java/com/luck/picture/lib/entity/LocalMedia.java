// Stand-in for PictureSelector v2's LocalMedia (com.luck.picture.lib.entity, not served): one picked
// media file, with its local path and the path of its compressed copy. Serializable, since the
// result list travels as a Serializable intent extra.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
