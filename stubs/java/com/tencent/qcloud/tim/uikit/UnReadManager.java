// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.config.SysUserConfig;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread counts: ordinary chats together, and each notice account on its own. Filled from the
 * conversation list (ConversationManagerKit.loadConversation); each change is sent to the
 * registered observers as update(type, Integer count). A notice count set to 0 is marked read on
 * the server, as opening that conversation does.
 */
public final class UnReadManager {

    public static final int TYPE_CHAT = 0;
    public static final int TYPE_TASK = 1;
    public static final int TYPE_CHECK = 2;
    public static final int TYPE_REPORT = 3;
    public static final int TYPE_SYS = 4;

    private static final UnReadManager INSTANCE = new UnReadManager();

    private final List<Observer> observers = new ArrayList<>();
    private final int[] counts = new int[5];

    private UnReadManager() {
    }

    public static UnReadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(Observer observer) {
        observers.remove(observer);
    }

    public int getUnreadTask() {
        return counts[TYPE_TASK];
    }

    public int getUncheck() {
        return counts[TYPE_CHECK];
    }

    public int getUnreadReport() {
        return counts[TYPE_REPORT];
    }

    public int getUnreadSys() {
        return counts[TYPE_SYS];
    }

    public void setUnreadTask(int count) {
        set(TYPE_TASK, count);
    }

    public void setUncheck(int count) {
        set(TYPE_CHECK, count);
    }

    public void setUnreadReport(int count) {
        set(TYPE_REPORT, count);
    }

    /** The count type of a conversation with this peer. */
    public static int typeOf(String peer) {
        SysUserConfig config = SysUserConfig.of(peer);
        if (config == null) {
            return TYPE_CHAT;
        }
        switch (config) {
            case TASK_NOTICE:
                return TYPE_TASK;
            case CHECK_NOTICE:
                return TYPE_CHECK;
            case REPORT_NOTICE:
                return TYPE_REPORT;
            default:
                return TYPE_SYS;
        }
    }

    /** Sets every count at once (from a conversation list) and tells observers of each, changed or not. */
    public void setAll(int[] newCounts) {
        for (int type = 0; type < counts.length; type++) {
            set(type, newCounts[type], true);
        }
    }

    /** Logged out: all counts go to 0. */
    void clear() {
        setAll(new int[counts.length]);
    }

    private void set(int type, int count) {
        set(type, count, false);
        for (SysUserConfig config : SysUserConfig.values()) {
            if (count == 0 && typeOf(config.getId()) == type) {
                ChatManagerKit.markRead(config.getId());
            }
        }
    }

    private void set(int type, int count, boolean always) {
        List<Observer> targets;
        synchronized (this) {
            if (counts[type] == count && !always) {
                return;
            }
            counts[type] = count;
            targets = new ArrayList<>(observers);
        }
        for (Observer observer : targets) {
            observer.update(type, count);
        }
    }
}
