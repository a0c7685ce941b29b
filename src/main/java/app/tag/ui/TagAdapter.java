/*
 * Renders each review tag string as a grey 14sp TextView with a drawable background, built on the
 * owner's activity. Padding is a multiple of the one-dp spacing that ReviewFragment passes in.
 */
package app.tag.ui;

import com.fenberel.android.kuaibang.R;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.sysaro.android.zxlib.view.flowlayout.BaseTagAdapter;
import com.sysaro.android.zxlib.view.flowlayout.FlowLayout;

import java.util.List;

public final class TagAdapter extends BaseTagAdapter {
    public final ReviewFragment owner;
    public final int spacing;

    @Override
    public View getView(FlowLayout parent, int position, Object item) {
        // Items come from ReviewFragment.tags, which holds only strings, so this cast holds for
        // that list.
        String value = (String) item;
        TextView textView = new TextView(this.owner.activity);
        textView.setText(value);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setBackground(this.owner.activity.getDrawable(R.drawable.solid_edd469));
        textView.setTextSize(14.0F);
        int spacing = this.spacing;
        // With one dp equal to 3 px, the padding is 24 px left and right and 9 px top and bottom,
        // that is 8dp by 3dp.
        textView.setPadding(spacing * 8, spacing * 3, spacing * 8, spacing * 3);
        return textView;
    }

    public TagAdapter(ReviewFragment owner, int spacing, List items) {
        super(items);
        this.owner = owner;
        this.spacing = spacing;
    }
}
