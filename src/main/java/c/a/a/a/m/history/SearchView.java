/*
 * Search screen view: takes the found announcements and whether they are ascending.
 */
package c.a.a.a.m.history;

import app.model.AnnouncementItem;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface SearchView extends ErrorHandler {
  void showResults(List<AnnouncementItem> records, boolean ascending);
}
