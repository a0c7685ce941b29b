/*
 * After a tap, recolors every tag in the flow layout from its current checked state: white when
 * checked, gray otherwise.
 */
package app.tag.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.sysaro.android.zxlib.view.flowlayout.FlowLayout
import com.sysaro.android.zxlib.view.flowlayout.TagFlowLayout
import com.sysaro.android.zxlib.view.flowlayout.TagView

object TagColorizer : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        val tagCount = parent.childCount
        (0 until tagCount).forEach {
            // Assumes every child is a TagView whose inner view is a TextView; anything else
            // throws ClassCastException.
            val flowTagView = parent.getChildAt(it) as TagView
            (flowTagView.tagView as TextView).setTextColor(if (flowTagView.isChecked) Color.WHITE else Color.parseColor("#999999"))
        }
        // Returning true marks the click as handled.
        return true
    }
}
