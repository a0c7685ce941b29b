// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.qcloud.tim.uikit.TUIKit;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds outgoing messages and reads the server's message JSON. */
public final class MessageInfoUtil {

    private MessageInfoUtil() {
    }

    private static MessageInfo outgoing(int type) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(type);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(TUIKit.getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = outgoing(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setText(text);
        return info;
    }

    /** An image message; the image is sent as its URI (compressed is the caller's wish, not used). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = outgoing(MessageInfo.MSG_TYPE_IMAGE);
        info.setDataUri(uri);
        info.setExtra(uri.toString());
        info.setText(uri.toString());
        return info;
    }

    /** A custom message (task card) carrying data, shown as summary. */
    public static MessageInfo buildCustomMessage(String data, String summary) {
        MessageInfo info = outgoing(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(data);
        info.setText(summary);
        return info;
    }

    /** A local row of the given local type. */
    public static MessageInfo buildLocalMessage(int type, String text, boolean self) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(type);
        info.setLocal(true);
        info.setSelf(self);
        info.setRead(true);
        info.setExtra(text);
        info.setText(text);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /**
     * The fields of a custom message's data: a JSON object's members, or the query parameters of
     * a link such as "jb://task?id=1&title=..", URL-decoded.
     */
    public static Map<String, String> resolveCustomMsg(String data) {
        Map<String, String> map = new LinkedHashMap<>();
        if (data == null) {
            return map;
        }
        String trimmed = data.trim();
        if (trimmed.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(trimmed);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, json.isNull(key) ? null : String.valueOf(json.get(key)));
                }
            } catch (org.json.JSONException e) {
                return map;
            }
            return map;
        }
        Uri uri = Uri.parse(trimmed);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                map.put(name, uri.getQueryParameter(name));
            }
        }
        return map;
    }

    /** A message as the server sent it (see ImServerClient), seen by user self. */
    public static MessageInfo fromJson(JSONObject json, String self) {
        MessageInfo info = new MessageInfo();
        info.setId(json.optString("id", null));
        String from = json.optString("from", "");
        String to = json.optString("to", "");
        info.setFromUser(from);
        info.setSelf(from.equals(self));
        info.setPeer(info.isSelf() ? to : from);
        String text = json.optString("text", "");
        info.setText(text);
        String type = json.optString("type", "text");
        if ("image".equals(type)) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setDataUri(Uri.parse(text));
            info.setExtra(text);
        } else if ("custom".equals(type)) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra(json.optString("extra", ""));
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(text);
        }
        info.setMsgTime(json.optLong("time", 0));
        info.setRead(json.optBoolean("read", false));
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        return info;
    }

    /** The server's type name of a message. */
    public static String typeName(MessageInfo info) {
        switch (info.getMsgType()) {
            case MessageInfo.MSG_TYPE_IMAGE:
                return "image";
            case MessageInfo.MSG_TYPE_CUSTOM:
                return "custom";
            default:
                return "text";
        }
    }
}
