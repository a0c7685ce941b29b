/*
 * Display contract for sign-up management: separate lists for type 1 and other listOrders results,
 * plus messages, toasts and ErrorHandler errors.
 */
package app.signup.manage;

import app.model.TaskSubmission2;
import app.net.proxy.ErrorHandler;

import java.util.List;

public interface SignUpManageView extends ErrorHandler {
    void showSignUps(List<TaskSubmission2> signUps);

    void showUnsignedList(List<TaskSubmission2> signUps);

    void showMessage(String message);

    void showToast(String message);
}
