/*
 * Binds each StageReward into a row with a red numbered badge, a text built from maxNum, the
 * reward amount, a progress bar with a percentage, and a claim button. The progress and
 * claimedStage fields are shared by all rows and are read only at bind time, so a changed value
 * shows only after the rows are bound again.
 */
package app.account.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.rank.model.StageReward
import app.ui.base.BaseViewHolderAdapter
import app.task.step.BadgeDrawable
import java.text.NumberFormat

class StageAdapter(context: Context) : BaseViewHolderAdapter<BaseViewHolderAdapter.CachedViewHolder, StageReward>(context) {
    /**
     * Current count, compared against each stage's maxNum to fill the bar and the percentage.
     */
    @JvmField var progress = 0
    /**
     * Stages whose stageNum is at or below this value show as already claimed.
     */
    @JvmField var claimedStage = 0

    override fun getItemLayoutId() = R.layout.layout_stage_reward
    override fun createViewHolder(view: View) = CachedViewHolder(view)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, posInList: Int) {
        @Suppress("NAME_SHADOWING")
        val holder = holder as CachedViewHolder
        val badge = holder.findView<View>(R.id.numTv)
        // A recycled view may already hold a BadgeDrawable, which is reused. Any other background
        // is replaced, so the cast below always succeeds.
        if (badge.background == null || badge.background !is BadgeDrawable) {
            badge.background = BadgeDrawable().apply {
                color = Color.parseColor("#FF4040")
                textColor = Color.WHITE
            }
        }
        // The stage number becomes the badge number, and invalidateSelf makes the drawable redraw
        // with it.
        badge.background.run { (this as BadgeDrawable).number = (item as StageReward).stageNum;invalidateSelf() }
        holder.findView<TextView>(R.id.content_tv).text =
            StringBuilder("一级好友提现").append((item as StageReward).maxNum).append('人').toString()
        holder.findView<TextView>(R.id.money_tv).text = "${(item as StageReward).reward}元"
        val progressBar = holder.findView<ProgressBar>(R.id.progressBar).apply {
            max = (item as StageReward).maxNum
            progress = this@StageAdapter.progress
        }
        // For example, progress 3 with maxNum 4 gives 75.0. Progress 7 with maxNum 4 gives 175,
        // which the check below caps at 100.
        val progressRatio = this@StageAdapter.progress.toDouble() / (item as StageReward).maxNum.toDouble() * 100.0
        // Uses the default locale with at most two decimals, so 33.3333 shows as "33.33%".
        holder.findView<TextView>(R.id.progress_tv).text =
            "${NumberFormat.getInstance().apply {
                maximumFractionDigits = 2
            }.format(if (progressRatio >= 100.0) 100 else progressRatio)}%"
        val btn = holder.findView<TextView>(R.id.button)
        // A new listener carrying this row's position is set on every bind, so a recycled button
        // never reports an old position.
        btn.setOnClickListener(ItemClickListener(this, posInList))
        // Both branches set enabled state, text and size, because a recycled view keeps whatever
        // the previous row set.
        if (claimedStage >= (item as StageReward).stageNum) {
            btn.isEnabled = false
            btn.text = "已领取"
            btn.textSize = 9f
        } else {
            btn.isEnabled = true
            btn.text = "领取"
            btn.textSize = 12f
        }
    }
}
