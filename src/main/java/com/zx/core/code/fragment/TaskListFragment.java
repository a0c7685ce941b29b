/*
 * Declares an abstract fragment base with no members of its own. It combines refresh and
 * load-more, error handling, QMUITabSegment.g_2, popup dismissal, choice selection and
 * RecommendedTask item-click callbacks, so every concrete subclass must implement them all.
 */
package com.zx.core.code.fragment;

import android.widget.PopupWindow;

import app.model.RecommendedTask;
import app.popup.ChoicePopup;
import app.ui.base.BaseFragment;
import app.ui.base.OnItemClickListener;
import app.net.proxy.ErrorHandler;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.qmuiteam.qmui.widget.QMUITabSegment;

public abstract class TaskListFragment extends BaseFragment implements OnRefreshLoadMoreListener, ErrorHandler,
        QMUITabSegment.g_2, PopupWindow.OnDismissListener,
        ChoicePopup.SelectionListener, OnItemClickListener<RecommendedTask> {

}
