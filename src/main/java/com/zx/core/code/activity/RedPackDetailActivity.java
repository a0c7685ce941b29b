/*
 * Shows one red packet's sender, total amount and the list of people who took a share of it.
 * initView reads the RedPackDetail passed in the intent extra "redPackDetails" and sets up the
 * adapter; onAfterInit fills the header from that object; onInitData asks the CategoryPresenter to
 * load receivers by the packet's task id. onSuccess puts the returned list into the adapter and
 * rewrites the received-count line, and onStart2 and the two result callbacks share the inherited
 * progress dialog. The count line is written in both onAfterInit and onSuccess in the same format,
 * so it shows 0 until receivers arrive.
 */
package com.zx.core.code.activity;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;

import app.model.RedPackDetail;
import app.model.RedPacketPull;
import app.category.CategoryPresenter;
import app.text.MsgUtils;
import app.net.proxy.ApiCallback;
import app.net.api.ApiPresenter;
import app.util2.AppUtils;
import app.util2.Logger;

import com.bumptech.glide.Glide;
import com.sysaro.android.zxlib.view.CircleImageView;
import com.sysaro.android.zxlib.view.EmptyRecyclerView;
import com.fenberel.android.kuaibang.R;
import com.zx.core.code.adapter.AA_RedPackDetailAdapter;

import java.util.List;

public class RedPackDetailActivity extends BaseActivity implements ApiCallback
{
    /**
     * Null when the intent carries no such extra; onAfterInit then leaves the header empty.
     */
    public RedPackDetail redPackDetail;
    @BindView(R.id.emptyRecyclerView)
    public EmptyRecyclerView emptyRecyclerView;
    public AA_RedPackDetailAdapter adapter;

    /**
     * Null until the first onSuccess; onAfterInit uses that null to show a count of 0.
     */
    public List<RedPacketPull> receivers;

    @BindView(R.id.headIv)
    public CircleImageView headIv;
    @BindView(R.id.phoneTv)
    public TextView phoneTv;
    @BindView(R.id.moneyTv)
    public TextView moneyTv;
    @BindView(R.id.emptyTv)
    public TextView emptyTv;


    @BindView(R.id.received_tv)
    public TextView received_tv;


    @Override
    public ApiPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void initView() {
        redPackDetail=(RedPackDetail) getIntent().getSerializableExtra("redPackDetails");

        Logger.info(Logger.tag,redPackDetail);
        // The recycler view shows emptyTv while the adapter has no items.
        emptyRecyclerView.setEmptyView(emptyTv);
        emptyRecyclerView.setAdapter(adapter=new AA_RedPackDetailAdapter(this));

    }

    @Override
    public void onSuccess(Object data) {
        // The result arrives as Object and is cast; the adapter then draws this same list object.
        receivers=(List<RedPacketPull>)data;
        adapter.data=receivers;
        adapter.notifyDataSetChanged();
        progressDialog.cancel();

        // For example 3 receivers and a max stock of 10 give the count text with 3/10.
        received_tv.setText(MsgUtils.newBuilder("已领取").append(receivers.size()).append("/").append(redPackDetail.getMaxStock()).append("个").toString());
    }

    @Override
    public void onAfterInit() {
        if(redPackDetail!=null){
            Glide.with(this)
                    .load(redPackDetail.getAvatar())
                    .into(headIv);
            phoneTv.setText(redPackDetail.getNickName());
            // setScale(2) without a rounding mode turns 12.5 into "12.50", but throws
            // ArithmeticException for a value whose extra decimals are not zero, such as 1.234.
            String price=redPackDetail.getTotalMoney().setScale(2).toString();
            // The span runs from price.length() to one past it, so it covers only the unit
            // character after the number and draws it at 0.3 of the normal size; for "12.50" that
            // is index 5 to 6.
            SpannableStringBuilder spannableString=AppUtils.setRelativeSizeSpan(MsgUtils.concatText(price, "元"), price.length(), price.length()+1, 0.3f) ;
            moneyTv.setText(spannableString);
            // Uses the same format as onSuccess, giving 0 when receivers is still null and the
            // real count if onSuccess already ran.
            received_tv.setText(receivers==null?new StringBuilder().append("已领取0/").append(redPackDetail.getMaxStock()).append("个").toString()
                    :MsgUtils.newBuilder("已领取").append(receivers.size()).append("/").append(redPackDetail.getMaxStock()).append("个").toString());
        }

    }

    @Override
    public void onStart2() {
        // Shown here and cancelled by onSuccess or onError2.
        progressDialog.show();
    }

    @Override
    public void onInitData() {
        ((CategoryPresenter) presenter).loadCategories(redPackDetail.getTaskId());

    }

    @Override
    public void onError2(int code, String msg) {
        progressDialog.cancel();
        // The message passed in is shown to the user as it stands.
        AppUtils.showErrorToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aa_activity_red_pack_detail;
    }

    @Override
    public void initListener() {

    }

}
