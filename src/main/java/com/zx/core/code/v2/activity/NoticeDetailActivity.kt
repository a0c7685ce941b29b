/*
 * Shows one announcement from the intent, with its title, creation date in two places and message,
 * plus a back button; it has no presenter and requests no data.
 */
package com.zx.core.code.v2.activity

import android.widget.FrameLayout
import android.widget.TextView
import app.model.AnnouncementItem
import app.net.proxy.ApiProxy
import app.ui.ids.ResourceIds
import app.util2.DateUtil
import com.fenberel.android.kuaibang.R
import com.zx.core.code.activity.BaseActivity

class NoticeDetailActivity : BaseActivity<ApiProxy<*, *>>() {
    override fun createPresenter(): ApiProxy<*, *>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_detail
    }

    override fun initView() {
        // The intent must carry an AnnouncementItem under "notice"; the non-null cast throws
        // otherwise.
        val notice = intent?.getSerializableExtra("notice") as AnnouncementItem
        findViewById<TextView>(ResourceIds.title_tv)?.text = notice.tittle
        val time = notice.createTime
        // With no createTime, both date views keep their layout text; otherwise both get the same
        // yyyy-MM-dd date.
        if (time != null) {
            findViewById<TextView>(ResourceIds.time1_tv)?.text = DateUtil.formatTime(time.time, "yyyy-MM-dd")
            findViewById<TextView>(ResourceIds.time2_tv)?.text = DateUtil.formatTime(time.time, "yyyy-MM-dd")
        }
        findViewById<TextView>(ResourceIds.content_tv)!!.text = notice.message
    }

    override fun initListener() {
        findViewById<FrameLayout>(ResourceIds.back)?.setOnClickListener { finish() }
    }

    override fun onInitData() {}
}
