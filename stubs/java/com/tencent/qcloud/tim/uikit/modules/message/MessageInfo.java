// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import java.io.Serializable;

/** One message of a chat, or a local-only row (tips, auto-reply list). */
public class MessageInfo implements Serializable {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_CUSTOM = 128;
    /** local-only: a centred hint line */
    public static final int MSG_TYPE_TIPS = 256;
    /** local-only: the auto-reply question list; each "{n.question}" line can be tapped */
    public static final int MSG_TYPE_AUTO_REPLY = 257;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    /** the server's message id; null for a message not (yet) stored */
    private String id;
    private String fromUser;
    private String peer;
    private int msgType;
    private Object extra;
    private String text;
    private transient Uri dataUri;
    private boolean self;
    private boolean read;
    private boolean local;
    /** seconds */
    private long msgTime;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    /** The other side of the chat. */
    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** Text of a text/tips message, URI of an image, data of a custom message. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The message's display text (for a custom message its summary). */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /** True for rows shown only on this device (tips, auto replies). */
    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
