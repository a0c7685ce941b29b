/*
 * Shows a paged list of review items for the task passed in the intent, and opens a chat with an
 * item's user when the item is tapped. The first load, pull-to-refresh and load-more all go
 * through loadTaskUsers, which sets pageIndex and subscribes the listCheckOrders request on the
 * ListModel presenter's model with a PagedListCallback. The ListLoadView overrides, showList and
 * onError2, apply the outcome and stop the layout's animations. The adapter reads userList
 * directly, so showList edits that list in place and then notifies. initView must run before any
 * load, because it sets taskManager, and loadTaskUsers does nothing while taskManager is null.
 */
package com.zx.core.code.activity

import android.view.View
import android.widget.FrameLayout
import app.adapter.TaskCheckAdapter
import app.model.ReviewItem
import app.model.TaskSummary
import app.mvp.tasklist.ListLoadView
import app.mvp.tasklist.ListModel
import app.mvp.tasklist.PagedListCallback
import app.net.proxy.ApiProxy
import app.ui.ids.ResourceIds
import app.share.AppHelper
import app.task.status.TaskStatus
import app.ui.base.BaseViewHolderAdapter.OnItemActionListener
import app.util2.AppUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sysaro.android.zxlib.view.EmptyRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.fenberel.android.kuaibang.R

class RunningTaskUserListActivity : BaseActivity<ApiProxy<*, *>>(), OnRefreshLoadMoreListener, ListLoadView {
    /**
     * Read from the intent in initView; its task id picks which orders are requested.
     */
    private var taskManager: TaskSummary? = null
    private val pageSize = 25
    /**
     * One-based page number: two load-mores after a refresh take it from 1 to 3, and the next
     * refresh sets it back to 1.
     */
    private var pageIndex = 1
    /**
     * This same list instance is given to the adapter as its data, so it is cleared and filled in
     * place, never replaced.
     */
    private val userList: MutableList<ReviewItem> = ArrayList()
    private var adapter: TaskCheckAdapter = TaskCheckAdapter(this)
    override fun createPresenter(): ApiProxy<*, *> {
        return ListModel(this)
    }

    override fun initView() {
        // The caller must put a TaskSummary under "taskManager"; the non-null cast throws if the
        // extra is missing.
        taskManager = intent.getSerializableExtra("taskManager") as TaskSummary
        val emptyRecyclerView = findViewById<EmptyRecyclerView>(ResourceIds.emptyRecyclerView)
        emptyRecyclerView!!.setEmptyView(findViewById(ResourceIds.layout_empty))
        findViewById<EmptyRecyclerView>(ResourceIds.emptyRecyclerView)!!.setAdapter(adapter)
        adapter.data = userList
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(ResourceIds.smartRefreshLayout)!!.setOnRefreshLoadMoreListener(this)
        findViewById<FrameLayout>(ResourceIds.back)!!.setOnClickListener { finish() }
        adapter.listener = object : OnItemActionListener<ReviewItem> {
            override fun onItemClick(position: Int, data: ReviewItem?) {
                val item: ReviewItem? = data
                if (item == null) {
                    return
                }
                AppHelper.openChat(
                    this@RunningTaskUserListActivity,
                    item.taskOrder!!.userId.toString(),
                    item.nickName,
                    5,
                    null
                )
            }

            override fun onChildClick(view: View?, action: String?, position: Int, data: ReviewItem?) {
            }
        }
    }

    fun loadTaskUsers(nextPage: Boolean) {
        if (taskManager != null) {
            // nextPage advances from the current page; otherwise the list restarts at page 1.
            if (nextPage) pageIndex++ else pageIndex = 1
            val listModel = presenter as ListModel
            val taskId: Int = taskManager!!.task.id
            val api = listModel.model
            if (api != null) {
                // The request asks only for orders in the TASK_STATUS_TAKE state, and the callback
                // gets the same taskId, pageSize and pageIndex as the request.
                AppUtils.subscribe(
                    api.listCheckOrders(taskId.toString(), TaskStatus.TASK_STATUS_TAKE.status, pageSize, pageIndex),
                    PagedListCallback(listModel, taskId, pageSize, pageIndex)
                )
            }
        }
    }

    override fun onInitData() {
        // Starts the refresh animation of the layout after a short delay
        // autoRefresh does this only while the layout is idle (RefreshState.None) with refresh
        // enabled; before the layout is attached it posts the animation with a 400 ms delay.
        findViewById<SmartRefreshLayout>(ResourceIds.smartRefreshLayout)!!.autoRefresh()
        loadTaskUsers(false)
    }

    override fun <T : ReviewItem> showList(list: List<T>, refresh: Boolean) {
        findViewById<SmartRefreshLayout>(ResourceIds.smartRefreshLayout)!!.finishLoadMore()
        findViewById<SmartRefreshLayout>(ResourceIds.smartRefreshLayout)!!.finishRefresh()
        // A refresh replaces the rows, while a next page is appended after them.
        if (refresh) userList.clear()
        userList.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_running_user_list
    }

    /**
     * onRefresh reloads from page 1, while onLoadMore below asks for the next page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadTaskUsers(false)
    }

    override fun onError2(code: Int, msg: String) {
        AppUtils.showToast(msg)
        // A failed next-page request leaves the index on the last page shown.
        if (pageIndex > 1) pageIndex--
        // These are the same finishLoadMore() and finishRefresh() calls as in showList, so the layout is reset on failure
        // as well as on success.
        findViewById<SmartRefreshLayout>(ResourceIds.smartRefreshLayout)!!.finishLoadMore()
        findViewById<SmartRefreshLayout>(ResourceIds.smartRefreshLayout)!!.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadTaskUsers(true)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
