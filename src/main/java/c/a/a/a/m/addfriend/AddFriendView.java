/*
 * View contract for the add-friend screen: loading text and typed add results.
 */
package c.a.a.a.m.addfriend;

import app.net.proxy.ErrorHandler;

public interface AddFriendView extends ErrorHandler {
  void showLoading(String text);

  void onAddResult(int type, Object data);
}
