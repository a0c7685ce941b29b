/*
 * Describes one publish-state entry with an icon, a state label, a description, a count and a
 * class path. The fields are public and also reachable through getters and setters, so code may
 * write them either way with the same effect.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

public class PublishState extends BaseEntity {

    public String getDepict() {
        return depict;
    }

    public int getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public String getState() {
        return state;
    }

    public String getTargetClassPath() {
        return targetClassPath;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTargetClassPath(String targetClassPath) {
        this.targetClassPath = targetClassPath;
    }

    public PublishState() {

    }

    public int icon;
    public String state;
    public String depict;
    public String targetClassPath;
    public int num;
    private final String TAG = "TaskPublishState";
}
