/*
 * Lists first-level promoted friends. Level 1 goes into the relationFriends request made by
 * PromoteFriendListFragment, along with this page title and its adapter.
 */
package app.ui.friend;

import app.ui.base.BaseRecyclerAdapter;

import com.zx.core.code.adapter.AA_LevelFiendAdapter;

/**
 * 描述：一级推广会员Fragment
 */
public class LevelOneFriendFragment extends PromoteFriendListFragment {
    @Override
    public Integer getLevel() {
        return 1;
    }

    @Override
    public CharSequence getTitle() {
        return "一级推广好友";
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AA_LevelFiendAdapter(getContext());
    }
}
