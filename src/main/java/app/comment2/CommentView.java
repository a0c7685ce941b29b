/*
 * Receives comment lists with a boolean flag, and errors arrive through ErrorHandler.
 */
package app.comment2;

import app.model.RecommendedTask;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface CommentView extends ErrorHandler {

    public void showComments(List<RecommendedTask> taskInfos, boolean last);
}
