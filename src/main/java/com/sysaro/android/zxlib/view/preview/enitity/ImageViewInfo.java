/*
 * Parcelable image entry for the preview screen, holding a URL and a screen rectangle that are
 * written and read back in the same field order.
 */
package com.sysaro.android.zxlib.view.preview.enitity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预览用的图片信息：地址和缩略图在屏幕上的位置（由 getGlobalVisibleRect 写入 bounds）。
 */
public class ImageViewInfo implements IPreviewInfo {

    public String url;
    /**
     * Starts as an empty rectangle, so it is never null before a caller fills it.
     */
    public Rect bounds = new Rect();

    public ImageViewInfo(String url) {
        this.url = url;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, and replaces a null rectangle from
     * the parcel with an empty one.
     */
    public ImageViewInfo(Parcel in) {
        this.url = in.readString();
        this.bounds = in.readParcelable(Rect.class.getClassLoader());
        if (this.bounds == null) {
            this.bounds = new Rect();
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    /**
     * Lets Parcel rebuild list entries as ImageViewInfo when the preview intent is unpacked.
     */
    public static final Parcelable.Creator<ImageViewInfo> CREATOR = new Parcelable.Creator<ImageViewInfo>() {
        @Override
        public ImageViewInfo createFromParcel(Parcel source) {
            return new ImageViewInfo(source);
        }

        @Override
        public ImageViewInfo[] newArray(int size) {
            return new ImageViewInfo[size];
        }
    };
}
