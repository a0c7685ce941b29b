/*
 * View contract for score-change pages: showPage replaces the list and appendPage extends it.
 */
package app.pages;

import app.model.ScoreChange;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface PageView extends ErrorHandler {

    void showPage(List<ScoreChange> records);

    void appendPage(List<ScoreChange> records);
}
