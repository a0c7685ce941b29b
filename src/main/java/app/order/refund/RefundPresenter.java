/*
 * Presenter for the refund screen. Every public action first shows a loading text on the view and
 * then subscribes through AppUtils to one TaskApi request. That request is answered by an
 * anonymous ApiObserver, which either calls showResult with a success text and the id, or passes
 * the failure code and message to onError2. api and handler are inherited from ApiPresenter, and
 * every use of handler is guarded against null. The separate callback classes in this package
 * reach the view through the same handler field.
 */
package app.order.refund;

import com.fenberel.android.kuaibang.R;
import app.model.TaskSummary;
import app.model.TaskWithSteps;
import app.net.api.ApiPresenter;
import app.net.api.TaskApi;
import app.net.request.ApiObserver;
import app.util2.AppUtils;

import java.math.BigDecimal;

public class RefundPresenter extends ApiPresenter<RefundView> {


    public RefundPresenter(RefundView view) {
        super(view);
    }

    /**
     * Nothing is prepared here; each request starts only when one of the methods below is called.
     */
    @Override
    public void onInit() {

    }

    /**
     * Sends addMoney for the task id with the given amount, passed unchanged. On success it shows
     * the add-money message and echoes the id. id is final because the anonymous observer reads it
     * after this method returns.
     */
    public void applyRefund(final String id, BigDecimal money) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(R.string.msg_submitting));
        }
        AppUtils.subscribe(((TaskApi) api).addMoney(id, money), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showResult(AppUtils.getString(R.string.msg_add_money_success), id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }

    /**
     * Despite its name, this sends addStock with the id and the int amount, and on success shows
     * the add-stock message with the id.
     */
    public void setStatus(final String id, int money) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(R.string.msg_submitting));
        }
        AppUtils.subscribe(((TaskApi) api).addStock(id, money), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showResult(AppUtils.getString(R.string.msg_add_stock_success), id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }

    /**
     * checked never reaches the request: fastTask receives only the id. The flag only selects the
     * opening or closing loading text and the on or off result text.
     */
    public void setChecked(final String id, final boolean checked) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(checked ? R.string.msg_fast_audit_opening : R.string.msg_fast_audit_closing));
        }
        AppUtils.subscribe(((TaskApi) api).fastTask(id), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showResult(AppUtils.getString(checked ? R.string.msg_fast_audit_on : R.string.msg_fast_audit_off), id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }

    /**
     * The task must be non-null and have a non-null getTask(). Its id is turned into a string by
     * concatenation, so an id of 57 is sent as "57".
     */
    public void queryTask(final TaskSummary task) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(R.string.msg_task_querying));
        }
        AppUtils.subscribe(((TaskApi) api).getTaskDetail("" + task.getTask().getId()), new ApiObserver() {
            @Override
            public void onSuccess2(Object data) {
                // The detail is shown together with the summary that was passed in, so the view
                // gets both the fetched steps and the row it started from.
                TaskWithSteps taskWithSteps = (TaskWithSteps) data;
                if (handler != null) {
                    handler.showTask(taskWithSteps, task);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }

    /**
     * Sends flushTask for the id, showing the refreshing text while it runs and the refreshed text
     * with the id on success.
     */
    public void removeItem(final String id) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(R.string.msg_task_refreshing));
        }
        AppUtils.subscribe(((TaskApi) api).flushTask(id), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showResult(AppUtils.getString(R.string.msg_task_refreshed), id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }

    /**
     * Sends showHomePage with the id and count, then reports the home-show done message with the
     * id.
     */
    public void updateCount(final String id, int count) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(R.string.msg_home_show_setting));
        }
        AppUtils.subscribe(((TaskApi) api).showHomePage(id, count), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showResult(AppUtils.getString(R.string.msg_home_show_done), id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }

    /**
     * The same stopOrRestartTask request is sent for both values of enabled. true selects the
     * pausing and stopRefreshTrue texts; false selects the resuming and startRefreshTrue texts.
     */
    public void setEnabled(final String id, final boolean enabled) {
        if (handler != null) {
            handler.showLoading(AppUtils.getString(enabled ? R.string.msg_task_pausing : R.string.msg_task_resuming));
        }
        AppUtils.subscribe(((TaskApi) api).stopOrRestartTask(id), new ApiObserver<Object>() {
            @Override
            public void onSuccess2(Object data) {
                if (handler != null) {
                    handler.showResult(AppUtils.getString(enabled ? R.string.stopRefreshTrue : R.string.startRefreshTrue), id);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (handler != null) {
                    handler.onError2(code, msg);
                }
            }
        });
    }
}
