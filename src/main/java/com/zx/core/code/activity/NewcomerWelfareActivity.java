/*
 * Shows the newcomer task list and a countdown that ends seven days after the account was created.
 * Each call to onAfterInit asks TaskApi.listFreshTasks for the tasks, passing RequestPresenter to
 * ItemListCallback; it runs on resume, after a successful claim and on the USER_WX_RESULT message.
 * showItems refills the one list the adapter also holds. A click is routed by task type: an
 * unfinished task opens a screen, shares or switches the main hall, while a finished one claims
 * its reward through requestItem. Types 1 and 5 are claimed only when their screen returns
 * RESULT_OK.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.activity.callback.NewcomerCountdownListener;
import app.model.FreshTask;
import app.net.api.TaskApi;
import app.presenter.request.ItemListCallback;
import app.presenter.request.RequestPresenter;
import app.presenter.request.RequestView;
import app.share.KeyValue;
import app.share.ShareManager;
import app.task.status.CompleteStatus;
import app.ui.base.BaseRecyclerAdapter;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;

import cn.iwgang.countdownview.CountdownView;

import com.fenberel.android.kuaibang.App;
import com.zx.core.code.adapter.AA_NewcomerWelfareAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新人福利
 */
public class NewcomerWelfareActivity extends BaseActivity implements RequestView, BaseRecyclerAdapter.OnItemClickListener
{
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.countdown_view)
    public CountdownView countdownView;
    public AA_NewcomerWelfareAdapter adapter;
    /**
     * The adapter keeps this same instance (see initView), so the list must be changed in place
     * and never reassigned.
     */
    public List<FreshTask> items = new ArrayList<FreshTask>();

    @Override
    public ApiProxy createPresenter()
    {
        return new RequestPresenter(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_newcomer_welfare;
    }

    @Override
    public void onInitData()
    {
    }

    @Override
    public void initView()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AA_NewcomerWelfareAdapter(this);
        recyclerView.setAdapter(adapter);

        // The adapter gets the list by reference; later clear and addAll calls in showItems show
        // up after notifyDataSetChanged.
        adapter.data = items;

        // Requires a logged-in user with a creation time (requiresLogin returns true); a null
        // App.userInfo would throw here.
        Long createTime = App.userInfo.getCreateTime().getTime();
        Long curTime = System.currentTimeMillis();
        // 7*24*60*60*1000 = 604,800,000 ms, which still fits in an int before being added to the
        // long; an account created two days ago gets countTime of about 432,000,000 ms (five
        // days).
        Long maxAllowTime = createTime + 7 * 24 * 60 * 60 * 1000;
        Long countTime = maxAllowTime - curTime;
        countdownView.setOnCountdownEndListener(new NewcomerCountdownListener(this));
        // A countTime of zero or less means the seven days are over, so no countdown is started.
        if (countTime > 0)
        {
            countdownView.start(countTime);
        } else
        {
            countdownView.setVisibility(View.GONE);
            // welfareEnabled also makes onItemClick2 pass state 1, whatever the item status
            // is.
            adapter.welfareEnabled = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener()
    {
        // Relies on initView having already created the adapter; otherwise this line would throw.
        adapter.listener = this;
    }

    @Override
    public void onAfterInit()
    {
        // Safe only because createPresenter always returns a RequestPresenter; if the api is null,
        // no request is made and the list stays as it was.
        RequestPresenter requestPresenter = (RequestPresenter) presenter;
        Object api = requestPresenter.api;
        if (api != null)
        {
            AppUtils.subscribe(((TaskApi) api).listFreshTasks(), new ItemListCallback(requestPresenter));
        }
    }


    @Override
    public int getStatusBarColor()
    {
        return R.color.welfare_bg;
    }

    @Override
    public boolean isStatusBarTransparent()
    {
        return false;
    }


    @Override
    public void showItems(List<FreshTask> result)
    {
        // Clearing and refilling the shared instance keeps the adapter's reference valid; an empty
        // result empties the list.
        this.items.clear();
        this.items.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean requiresLogin()
    {
        return true;
    }


    @Override
    public void showErrorWithId(int id, String error, Integer errorCode)
    {
        // When online, an error code of 5 is not shown; errorCode is unboxed for this comparison,
        // so it must be non-null.
        progressDialog.cancel();
        if (AppUtils.isNetworkConnected(this))
        {
            if (errorCode != 5)
            {
                AppUtils.showToast(error);
            }
        } else
        {
            AppUtils.showToast("请检查您的网络哦~");
        }
    }

    @Override
    public void showLoading(String msg)
    {
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void showSuccess()
    {
        progressDialog.cancel();
        // Reloads the list so the claimed task shows its new status before the toast appears.
        onAfterInit();
        AppUtils.showSuccessToast("领取成功,赶紧去查看哦~");
    }

    @Override
    public void onChildClick(View view, String tag, int position, Object model)
    {
        FreshTask item = (FreshTask) model;

        openItemTarget(item);

    }

    /**
     * 根据item飞往对应stage
     */
    public void openItemTarget(final FreshTask item)
    {
        // Types 1 and 5 set an intent and a request code and fall through to
        // startActivityForResult; types 2, 3, 4 and 6 act and return early; any other type does
        // nothing.
        Intent intent = null;
        int requestCode = 0;
        if (item.getType() == 1)
        {
            intent = new Intent(this, MakeMoneyStrategyActivity.class);
            requestCode = 10;
        }
        else if (item.getType() == 5)
        {
            intent = new Intent(this, SubjectActivity.class);
            requestCode = 11;
        }
        else if (item.getType() == 2)
        {
            // not done yet: share; done: claim item 2
            if (CompleteStatus.COMPLETE != CompleteStatus.getStatusByStatusStr(item.getStatus()))
            {
                // A finished share task (type 2) is claimed instead of being shared again; the
                // resulting statuses come back through the reload in showSuccess.
                ShareManager.getInstance().shareByWeChatCircle(this, 0);
            }
            else
            {
                ((RequestPresenter) presenter).requestItem(2);
            }
            return;
        }
        else if(item.getType()==4)
        {
            // not done yet: open withdrawal; done: claim item 4
            if (CompleteStatus.COMPLETE != CompleteStatus.getStatusByStatusStr(item.getStatus()))
            {
                intent=new Intent(this,WithdrawalActivity.class);
                // Opens the withdrawal screen without waiting for a result; the new status is
                // picked up by the reload in onResume.
                intent.putExtra("type",1);
                startActivity(intent);
            }
            else
            {
                ((RequestPresenter)presenter).requestItem(4);
            }
            return;
        }
        else if(item.getType()==3)
        {
            // not done yet: switch the hall to the low list; done: claim item 3
            if (CompleteStatus.COMPLETE != CompleteStatus.getStatusByStatusStr(item.getStatus()))
            {
                AppUtils.startActivity(this, MainActivity.class);
                // The two events are posted after MainActivity is started and ask it to show
                // fragment 1 and the low hall list; type 6 below does the same with the high list.
                EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
                EventBus.getDefault().post(new KeyValue("REQUEST_HALL_SWITCH_LOW", null));
            }
            else
            {
                ((RequestPresenter)presenter).requestItem(3);
            }
            return;
        }
        else if(item.getType()==6)
        {
            // not done yet: switch the hall to the high list; done: claim item 6
            if (CompleteStatus.COMPLETE != CompleteStatus.getStatusByStatusStr(item.getStatus()))
            {
                AppUtils.startActivity(this, MainActivity.class);
                EventBus.getDefault().post(new KeyValue("REQUEST_MAIN_SWITCH_FRAGMENT", 1));
                EventBus.getDefault().post(new KeyValue("REQUEST_HALL_SWITCH_HIGH", null));
            }
            else
            {
                ((RequestPresenter)presenter).requestItem(6);
            }
            return;
        }
        else
        {
            return;
        }


        // Only reached for types 1 and 5, so intent is never null here; codes 10 and 11 are
        // matched in onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick2(int index, Object model)
    {
        FreshTask item = (FreshTask) model;
        // For index 0, state 0 is passed only when the item is UN_COMPLETE and the seven-day
        // window has not ended; e.g. a COMPLETE item passes 1. Index 1 uses request code 11, so a
        // RESULT_OK return claims item 5.
        if (index == 0)
        {
            Intent intent = new Intent(this, MakeMoneyStrategyActivity.class);
            if (CompleteStatus.UN_COMPLETE == CompleteStatus.getStatusByStatusStr(item.getStatus()) && !adapter.welfareEnabled)
            {
                intent.putExtra("state", 0);
            }
            else
            {
                intent.putExtra("state", 1);
            }
            startActivity(intent);
        }
        else if (index == 1)
        {
            startActivityForResult(new Intent(this, SubjectActivity.class), 11);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen claims nothing; code 10 claims item 1 and code 11 claims item 5.
        if (RESULT_OK == resultCode)
        {
            if (requestCode == 10)
            {
                ((RequestPresenter) presenter).requestItem(1);
            } else if (requestCode == 11)
            {
                ((RequestPresenter) presenter).requestItem(5);
            }
        }
    }

    @Override
    public void onMsg(KeyValue msg)
    {
        super.onMsg(msg);
        // Reloads the tasks when this message arrives, so a WeChat-related result is reflected in
        // the task statuses.
        if (msg.key == "USER_WX_RESULT")
        {
            onAfterInit();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads every time the screen comes back to the front, e.g. after returning from the
        // withdrawal or main screen.
        onAfterInit();
    }


    @Override
    public void onError2(int id, String error)
    {
        progressDialog.cancel();
        if (AppUtils.isNetworkConnected(this))
        {
            // When online, errors 670, 672 and 673 are dropped without a toast; all other ids show
            // their message.
            if (id == 670 || id == 672 || id == 673)
            {

            } else
            {
                AppUtils.showToast(error);
            }
        } else
        {
            AppUtils.showToast("请检查您的网络哦~");
        }
    }
}
