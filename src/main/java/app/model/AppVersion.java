/*
 * Plain data holder for one app-version record: a version string, a url, a content text, a
 * creation time, and numeric id, device, forceUpdate and incr values. Each value is read and
 * written through its own getter and setter, with no checks and no derived state.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;

import java.util.Date;

public class AppVersion extends BaseEntity {

    private String content;

    private Date createTime;

    private Integer device;

    /**
     * Boxed Integer, so it is null until set. Unboxing a null result from getForceUpdate() into an
     * int throws NullPointerException, and device, id and incr behave the same way.
     */
    private Integer forceUpdate;

    private Integer id;

    private Integer incr;

    private String url;

    private String version;

    public String getContent() {
        return content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Integer getDevice() {
        return device;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIncr() {
        return incr;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDevice(Integer device) {
        this.device = device;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncr(Integer incr) {
        this.incr = incr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
