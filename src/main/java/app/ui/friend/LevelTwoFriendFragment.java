/*
 * Lists second-level promoted friends. Level 2 goes into the relationFriends request made by
 * PromoteFriendListFragment, along with this page title and its adapter.
 */
package app.ui.friend;

import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_LevelFiendAdapter;

/**
 * 描述：二级推广会员Fragment
 */
public class LevelTwoFriendFragment extends PromoteFriendListFragment {
    @Override
    public Integer getLevel() {
        return 2;
    }

    @Override
    public CharSequence getTitle() {
        return "二级推广好友";
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_LevelFiendAdapter(getContext());
    }
}
