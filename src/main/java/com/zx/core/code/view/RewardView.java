/*
 * Compound view showing two stacked lines of text taken from XML attributes. It inflates
 * view_reward into itself, binds both text views through ButterKnife, then copies the attribute
 * texts in.
 */
package com.zx.core.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenberel.android.kuaibang.R;

import com.fenberel.android.kuaibang.R;

public class RewardView extends FrameLayout {

    @BindView(R.id.top_tv)
    public TextView topTv;

    @BindView(R.id.bottom_tv)
    public TextView bottomTv;

    public RewardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.view_reward, this, true);
        // Binding must come after the inflate, because it looks the text views up among the
        // children just added.
        ButterKnife.bind(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RewardView);

        // Attribute index 1 feeds the top line and index 0 the bottom one.
        topTv.setText(typedArray.getText(1));
        bottomTv.setText(typedArray.getText(0));
        typedArray.recycle();
    }

    public TextView getBottomTv() {
        return bottomTv;
    }

    public TextView getTopTv() {
        return topTv;
    }
}
