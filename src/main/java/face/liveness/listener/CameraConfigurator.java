/*
 * A hook that receives a Camera to configure and returns a Camera.Size.
 */
package face.liveness.listener;

import android.hardware.Camera;

public interface CameraConfigurator {
    Camera.Size setCameraParameters(Camera camera);
}
