// Stand-in for PictureSelector v2's bundled copy of RxPermissions (com.luck.picture.lib.permissions,
// not served). It behaves exactly like RxPermissions, so it reuses that stand-in:
// new RxPermissions(activity).request(String...) emits whether all permissions are granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(Activity activity) {
        super(activity);
    }
}
