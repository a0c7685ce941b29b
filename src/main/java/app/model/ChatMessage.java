/*
 * Wraps a MessageInfo from the imported IM UI kit together with a separate content string and a
 * Date time. The three fields are independent and each starts as null, so setting messageInfo does
 * not fill content or time.
 */
package app.model;

import com.sysaro.android.zxlib.base.BaseEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Date;

public class ChatMessage extends BaseEntity {

    private String content;
    private MessageInfo messageInfo;
    private Date time;

    public String getContent() {
        return content;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public Date getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
