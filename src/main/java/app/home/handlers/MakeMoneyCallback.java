package app.home.handlers;

import app.model.Task;
import app.mvp.records.RecordsPresenter;
import app.net.request.ApiObserver;
import app.share.KeyValue;
import app.share.TextUtil;
import app.util2.AppUtils;

import com.zx.core.code.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Result of the home "make money" card (/task/now, the tasks to do now): the first task opens in
 * the task screen with the whole list as its change cache, so "换一个" there walks through the
 * rest. With nothing to do now the hall tab is shown instead.
 */
public class MakeMoneyCallback extends ApiObserver<ArrayList<Task>> {
    public final RecordsPresenter presenter;

    public MakeMoneyCallback(RecordsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(ArrayList<Task> tasks) {
        HomeFragment homeFragment = (HomeFragment) presenter.handler;
        if (homeFragment == null) {
            return;
        }
        if (tasks == null || tasks.isEmpty()) {
            AppUtils.showToast("暂时没有可做的任务，去大厅看看吧");
            EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
            return;
        }
        TextUtil.openTaskDetailsForEdit(homeFragment.getContext(), tasks.get(0).getId(), tasks);
    }

    @Override
    public void onFailure(int code, String msg) {
        if (presenter.handler != null) {
            presenter.handler.onError2(code, msg);
        }
    }
}
