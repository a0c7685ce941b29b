package app.res.generated.view;

import com.fenberel.android.kuaibang.R;

/**
 * View ids of the blacklist screen and its rows, taken from the generated R.
 */
public final class ViewIds {
    public static final int back = R.id.back;
    public static final int emptyRecyclerView = R.id.emptyRecyclerView;
    public static final int emptyView = R.id.emptyView;
    public static final int item_blacklist = R.id.item_blacklist;
    public static final int head_iv = R.id.head_iv;
    public static final int name_tv = R.id.name_tv;
    public static final int state_tv = R.id.state_tv;

    private ViewIds() {
    }
}
