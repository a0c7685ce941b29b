package com.zx.core.code.fragment;

import android.widget.PopupWindow;

import com.app.main.core.bean.TaskInfo;
import app.popup.ChoicePopup;
import app.ui.base.BaseFragment;
import app.ui.base.OnItemClickListener;
import app.net.proxy.ErrorHandler;

import c.s.a.b.l.c_2;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Joins the base fragment with several listener and error-handler roles. The body declares no
 * members of its own.
 */
public class TaskListFragment extends BaseFragment<Object> implements c_2, ErrorHandler,
        QMUITabSegment.g_2, PopupWindow.OnDismissListener,
        ChoicePopup.SelectionListener, OnItemClickListener<TaskInfo> {

}
