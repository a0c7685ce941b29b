/*
 * Shows an appeal record from the intent as a thread of plaintiff and defendant posts, with a
 * header for the task it concerns. initView binds the adapter to messages and shows the reason;
 * onInitData then uses the ListHolder presenter's model to subscribe two requests, the complaint
 * details by record id and the task by bizId. onJsonList rebuilds the thread from the record and
 * the returned items, then cancels the progress dialog that onEmpty shows. onItemLoaded fills the
 * task header. onInitData relies on initView having set report, and it sends no request when
 * report is null.
 */
package com.zx.core.code.v2.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.account.adapter.ReportDetailAdapter
import app.model.AppealRecord
import app.model.Task
import app.net.proxy.ApiProxy
import app.presenter.common.ListHolder
import app.presenter.common.ListCallback
import app.presenter.common.ErrorIgnoringCallback
import app.ranking.view.OrderListView
import app.rank.model.RankPost
import app.ui.ids.ResourceIds
import app.share.AppHelper
import app.util2.AppUtils
import app.util2.Logger
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sysaro.android.zxlib.view.EmptyRecyclerView
import com.sysaro.android.zxlib.view.EmptyView
import com.fenberel.android.kuaibang.R
import com.zx.core.code.activity.BaseActivity

class ReportContentActivityV2 : BaseActivity<ApiProxy<*, *>>(), OrderListView {
    private var report: AppealRecord? = null
    private val adapter = ReportDetailAdapter(this)
    /**
     * Shared with the adapter as its data; in each post, state 0 marks the plaintiff side and
     * state 1 the defendant side.
     */
    private val messages = mutableListOf<RankPost>()

    override fun createPresenter(): ApiProxy<*, *> {
        return ListHolder(this)
    }

    override fun initView() {
        findViewById<EmptyRecyclerView>(ResourceIds.emptyRecyclerView)!!.setEmptyView(findViewById<EmptyView>(ResourceIds.emptyView))
        findViewById<EmptyRecyclerView>(ResourceIds.emptyRecyclerView)!!.setAdapter(adapter)
        adapter.data = messages
        // A missing record only shows a toast, and because report stays null, onInitData sends no
        // requests.
        report = intent.getSerializableExtra("report") as AppealRecord?
        if (report == null) {
            AppUtils.showToast("数据异常！")
            return
        }
        // A null or empty reason hides the reason view.
        if (TextUtils.isEmpty(report?.reason)) {
            findViewById<TextView>(ResourceIds.reason_tv)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(ResourceIds.reason_tv)!!.visibility = View.VISIBLE
            findViewById<TextView>(ResourceIds.reason_tv)!!.text = report!!.reason
        }
    }

    override fun onInitData() {
        val id = report?.id?.toInt()
        // The detail request needs both the record and its id.
        if (id != null) {
            val listHolder = presenter as ListHolder
            listHolder.view?.onEmpty()
            val api = listHolder.model
            if (api != null) {
                AppUtils.subscribe(api.checkComplaintsDetails(id), ListCallback(listHolder, id))
            }
        }
        // The task request does not depend on the id, so it still runs when the id is null.
        if (report != null) {
            val listHolder = presenter as ListHolder
            val taskId: String = report!!.bizId
            val api = listHolder.model
            if (api != null) {
                AppUtils.subscribe(api.getTaskByBizId(taskId), ErrorIgnoringCallback(listHolder, taskId))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_content_v2
    }

    override fun initListener() {
        findViewById<FrameLayout>(ResourceIds.back)!!.setOnClickListener { finish() }
    }

    override fun onEmpty() {
        progressDialog.show()
    }

    /**
     * Errors are written to the log only; nothing is shown to the user.
     */
    override fun onError2(code: Int, msg: String) {
        Logger.error("msg", msg)
    }

    @SuppressLint("SetTextI18n")
    override fun onItemLoaded(task: Task) {
        findViewById<LinearLayout>(ResourceIds.task_title_ll)!!.visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.task_id_tv)!!.visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds.task_title_tv)!!.text = task.name
        findViewById<TextView>(ResourceIds.task_title_tv)!!.setOnClickListener { AppHelper.openTaskDetails(this, task.id) }
        findViewById<TextView>(ResourceIds.title_right_tv)!!.setOnClickListener { AppHelper.openTaskDetails(this, task.id) }
        findViewById<TextView>(ResourceIds.task_id_tv)!!.text = "任务ID：" + task.id
    }

    override fun onJsonList(list: List<JSONObject>) {
        // Clearing first means repeated deliveries rebuild the thread instead of appending to it.
        // For example, a record with defendant content and two items, only one of which has
        // toContent, gives 1 + 1 + 2 + 1 = 5 posts.
        messages.clear()
        var post = RankPost()
        post.avatar = report?.plaintiffAvatar
        // plaintiffContent is a JSON string parsed into a PostContent.
        post.content = JSON.parseObject(report?.plaintiffContent, RankPost.PostContent::class.java)
        post.nickname = report?.plaintiffName
        post.state = 0
        post.time = report?.createTime
        messages.add(post)
        // The record's defendant reply appears only when defendantContent is set, and it is dated
        // by refuteTime.
        if (report?.defendantContent != null) {
            post = RankPost()
            post.avatar = report?.defendantAvatar
            post.state = 1
            post.content = JSON.parseObject(report?.defendantContent, RankPost.PostContent::class.java)
            post.nickname = report?.defendantName
            post.time = report?.refuteTime
            messages.add(post)
        }
        // Each item adds a plaintiff post from fromContent and fromUpdateTime, then a defendant
        // post only if toContent is present.
        for (item in list) {
            post = RankPost()
            post.avatar = report?.plaintiffAvatar
            post.content = JSON.parseObject(item.getString("fromContent"), RankPost.PostContent::class.java)
            post.nickname = report?.plaintiffName
            post.state = 0
            post.time = item.getDate("fromUpdateTime")
            messages.add(post)
            if (item.getString("toContent") != null) {
                post = RankPost()
                post.avatar = report?.defendantAvatar
                post.state = 1
                post.content = JSON.parseObject(item.getString("toContent"), RankPost.PostContent::class.java)
                post.nickname = report?.defendantName
                post.time = item.getDate("toUpdateTime")
                messages.add(post)
            }
        }
        // The dialog is closed before the adapter refreshes its rows from the rebuilt list.
        progressDialog.cancel()
        adapter.notifyDataSetChanged()
    }
}
