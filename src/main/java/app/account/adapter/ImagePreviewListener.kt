/*
 * Opens a full-screen preview when an image item is tapped. It turns the URL list and the tapped
 * ImageView into preview entries and puts them in an Intent with the start position and dragging
 * turned off. It then launches PreviewActivity from the adapter's context.
 */
package app.account.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import app.util2.AppUtils
import com.sysaro.android.zxlib.view.nine.OnItemImageClickListener
import com.sysaro.android.zxlib.view.preview.core.PreviewManager
import com.sysaro.android.zxlib.view.preview.ui.PreviewActivity

internal class ImagePreviewListener<T>(private val host: ReportDetailAdapter) : OnItemImageClickListener<String> {
    override fun onItemImageClick(ivMine: ImageView, position: Int, urls: MutableList<String>) {
        val imageInfo = AppUtils.buildPreviewInfos(urls, ivMine)
        // The host's context must be an Activity, or this cast throws ClassCastException.
        val activity = host.context as Activity
        val intent = Intent()
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_POSITION", position)
        intent.putParcelableArrayListExtra("com.xuexiang.xui.widget.preview.KEY_IMAGE_PATHS", ArrayList(imageInfo))
        intent.putExtra("com.xuexiang.xui.widget.preview.KEY_DRAG", false)
        intent.setClass(activity, PreviewActivity::class.java)
        val previousListener = PreviewManager.cache
        PreviewManager.cache = null
        activity.startActivity(intent)
        // Passing 0 for both animations replaces the default activity transition with none.
        activity.overridePendingTransition(0, 0)
    }
}
