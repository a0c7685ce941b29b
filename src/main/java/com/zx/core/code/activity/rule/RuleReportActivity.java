/*
 * Shows the report-and-appeal rules screen. initView loads a rule image from an OSS file URL into
 * rules_iv with Glide, then fills two text views with rule paragraphs, each with one embedded
 * clause coloured red. RuleReportActivity_ViewBinding fills the three view fields, and
 * initListener gives the image a click handler. No presenter is created and onInitData does
 * nothing.
 */
package com.zx.core.code.activity.rule;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.net.proxy.ApiProxy;
import app.rule.RuleReportImageClickListener2;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.king.zxing.R;
import com.zx.core.code.activity.BaseActivity;

/**
 * 举报及其审核规则
 */
public class RuleReportActivity extends BaseActivity {

    @BindView(R.id.text1)
    public TextView text1Tv;
    @BindView(R.id.text2)
    public TextView text2Tv;
    @BindView(R.id.rules_iv)
    public ImageView rules_iv;

    @Override
    public ApiProxy createPresenter() {
        return null;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_rule_report;
    }

    @Override
    public void initView() {
        //加载图片
        Glide.with(RuleReportActivity.this).load(app.service.oss.OssManager.buildFileUrl("commonImages", "rules.png")).into(rules_iv);

        String orgin = "点击【我的】【我的任务】【未通过】，进入相应未通过的任务详情界面，点击【举报】按钮，添加维权文字和图片提交维权，维权后进入【我的】界面点击【举报维权】查看维权进度。(未通过的任务需要在24小时内提交维权，超过24小时未维权，视为放弃该任务;用户提交维权后，商家24小时内未申辩，视为商家放弃申诉，则该维权用户胜诉，发放赏金给用户;商家申诉后等待平台管理员判定生败，败诉方一律扣除信誉积分2分。对此纠纷有疑问的请点击【我的】界面【联系客服】联系客服进行咨询)。";
        String startText = "未通过的任务需要在24小时内提交维权，超过24小时未维权，视为放弃该任务;用户提交维权后，商家24小时内未申辩，视为商家放弃申诉，则该维权用户胜诉，发放赏金给用户;商家申诉后等待平台管理员判定生败，败诉方一律扣除信誉积分2分";
        // indexOf finds where the clause starts inside the full paragraph. The clause is copied
        // character for character from it, so an edit to one string must be mirrored in the other.
        // Otherwise start becomes -1 and the span bounds no longer match the clause.
        int start = orgin.toString().indexOf(startText);
        String sellerS = "点击【我的】【发布管理】【未通过】，进入相应的任务找到恶意提交资料的用户，点击该页面右上角的【举报】按钮，添加举报文字和图片提交举报，举报后进入【我的】界面点击【举报维权】查看举报度。(未通过的任务需要在24小时内提交举报，超过24小时未举报，视为放弃举报;商家提交举报后，用户24小时内未申诉，视为用户放弃申诉，则该举报商家胜诉;用户申诉后等待平台管理员判定胜败，败诉方一律扣除信誉积分2分。对此纠纷有疑问的请点击【我的】界面【联系客服】联系客服进行咨询)。";
        String sellerSearchText = "未通过的任务需要在24小时内提交举报，超过24小时未举报，视为放弃举报;商家提交举报后，用户24小时内未申诉，视为用户放弃申诉，则该举报商家胜诉;用户申诉后等待平台管理员判定胜败，败诉方一律扣除信誉积分2分";
        // This uses the same lookup as above for the seller-side paragraph. sellerSearchText must
        // stay an exact substring of sellerS.
        int sellerSearchStart = sellerS.toString().indexOf(sellerSearchText);

        // The red span runs from start to start plus the clause length. It covers only the clause
        // and leaves the steps before it and the closing customer-service sentence in the default
        // colour.
        text1Tv.setText(AppUtils.setColorSpan(orgin, start, start + startText.length(), Color.RED));
        text2Tv.setText(AppUtils.setColorSpan(sellerS, sellerSearchStart, sellerSearchStart + sellerSearchText.length(), Color.RED));
    }

    @Override
    public void initListener() {
        rules_iv.setOnClickListener(new RuleReportImageClickListener2(RuleReportActivity.this));
    }


}
