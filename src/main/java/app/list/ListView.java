/*
 * Callbacks for the friend-share list: a total count, replacing the shown records, appending to
 * them, and errors.
 */
package app.list;

import app.model.FriendShare;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface ListView extends ErrorHandler {

    /**
     * 显示总数据
     */
    void showTotal(int total);

    /**
     * 显示记录
     */
    void showRecords(List<FriendShare> records);

    /**
     * 显示记录
     */
    void appendRecords(List<FriendShare> records);
}
