// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served) and the Tencent IM SDK calls the app makes;
// the IM traffic goes to the app's host, see ImServerClient for the endpoints.
package com.tencent.qcloud.tim.uikit.config;

/** The IM accounts that send the app's notices; their conversations are counted apart from chats. */
public enum SysUserConfig {
    SYSTEM_NOTICE("sys_notice", "系统通知"),
    TASK_NOTICE("sys_task", "任务通知"),
    CHECK_NOTICE("sys_check", "审核通知"),
    REPORT_NOTICE("sys_report", "举报通知");

    private final String id;
    private final String name;

    SysUserConfig(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The notice account with this id, or null for an ordinary user. */
    public static SysUserConfig of(String id) {
        for (SysUserConfig config : values()) {
            if (config.id.equals(id)) {
                return config;
            }
        }
        return null;
    }
}
