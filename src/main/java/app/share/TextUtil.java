package app.share;

import android.content.Context;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.model.Task;
import app.rank.model.VipProduct;

/**
 * Shortcuts used by screens for login checks, task type lookups and form text. The task rules
 * themselves live in {@link AppHelper}.
 */
public class TextUtil {

    /** True when a user is logged in; otherwise asks the user to log in and returns false. */
    public static boolean checkLogin(Context context) {
        return AppHelper.checkLogin(context);
    }

    public static int getTaskTypeCode(String taskName) {
        return AppHelper.getTaskTypeCode(taskName);
    }

    public static String getTaskTypeName(int taskTypeCode) {
        return AppHelper.getTaskTypeName(taskTypeCode);
    }

    /** A task's category id is its task type code. */
    public static String getCategoryName(int categoryId) {
        return AppHelper.getTaskTypeName(categoryId);
    }

    public static BigDecimal getTaskPrice(int taskTypeCode) {
        return AppHelper.getTaskPrice(taskTypeCode);
    }

    public static int getTaskValidity(int taskTypeCode) {
        return AppHelper.getTaskValidity(taskTypeCode);
    }

    public static VipProduct getVipConfig() {
        return AppHelper.getVipConfig();
    }

    public static void openWebView(Context context, String url, String title) {
        AppHelper.openWebView(context, url, title);
    }

    public static void openTaskDetailsForEdit(Context context, Integer taskId, ArrayList<Task> changeCache) {
        AppHelper.openTaskDetailsForEdit(context, taskId, changeCache);
    }

    /** An amount with two decimals, for example 3.5 gives 3.50. */
    public static BigDecimal formatMoney(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP);
    }

    /** True when the field holds nothing but white space. */
    public static boolean isEmptyText(EditText editText) {
        return getTextOrEmpty(editText).isEmpty();
    }

    /** The field's text without surrounding white space. */
    public static String getTextOrEmpty(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** The field's text, or the default when the field is empty. */
    public static String getTextOrDefault(EditText editText, String defaultText) {
        String text = getTextOrEmpty(editText);
        return text.isEmpty() ? defaultText : text;
    }
}
