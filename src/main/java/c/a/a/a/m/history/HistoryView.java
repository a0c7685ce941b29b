/*
 * History screen view: takes the message list and the caller's ascending flag.
 */
package c.a.a.a.m.history;

import app.model.ChatMessage;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface HistoryView extends ErrorHandler {
  void showHistory(List<ChatMessage> result, boolean ascending);
}
