/*
 * Describes one uploaded file as a final serializable bean that links a file name and URL to an
 * owning user id and a creation time. Accessors are final and store values unchanged; url is kept
 * as a String, so nothing here checks that it is well-formed.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public final class UploadedFile implements Serializable {
    public final Date getCreateTime() {
        return this.createTime;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    private Date createTime;
    private String fileName;
    private Integer id;
    private String url;
    private Integer userId;
}
