/*
 * Quiz screen that shows one question at a time. onInitData resets to the first question and
 * requests the question list through GroupPresenter's model. The view callbacks show loading,
 * error or the result. onSuccess replaces the list and calls onAfterInit, which renders the
 * question at currentIndex, its two options and, when showAnswer is set, the correct letter. The
 * submit handler in the view binding changes currentIndex or showAnswer and calls onAfterInit
 * again.
 */
package com.zx.core.code.activity;

import com.fenberel.android.kuaibang.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.model.Question;
import app.net.api.TaskApi;
import app.net.proxy.ApiProxy;
import app.util2.AppUtils;
import c.a.a.a.m.group.GroupListCallback;
import c.a.a.a.m.group.GroupPresenter;
import c.a.a.a.m.group.GroupView;

import com.sysaro.android.zxlib.view.EmptyView;
import com.zx.core.code.adapter.AA_SubjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity implements GroupView {


    @BindView(R.id.emptyView)
    public EmptyView emptyView;
    @BindView(R.id.subject_title_tv)
    public TextView subjectTitleTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.answer_tv)
    public TextView answerTv;
    @BindView(R.id.title_tv)
    public TextView title_tv;


    public AA_SubjectAdapter adapter;
    /**
     * The list object is never replaced, only cleared and refilled, so other code holding a
     * reference keeps seeing the current questions.
     */
    public List<Question> questions = new ArrayList<>();
    /**
     * Zero-based index into questions; the submit handler moves it forward after a correct answer.
     */
    public int currentIndex;
    /**
     * Set by the submit handler after a wrong answer, so the same question is redrawn with its
     * answer shown.
     */
    public boolean showAnswer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AA_SubjectAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        emptyView.setOnReloadClickListener(new EmptyView.OnReloadClickListener() {
            @Override
            public void onReloadClick(EmptyView emptyViewV) {
                // Reloading starts over from the first question, because onInitData resets
                // currentIndex.
                onInitData();
            }
        });

    }

    @Override
    public ApiProxy createPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    public void onInitData() {
        currentIndex = 0;
        GroupPresenter groupPresenter = (GroupPresenter) presenter;
        AppUtils.subscribe(((TaskApi) groupPresenter.model).getQuestionList(), new GroupListCallback(groupPresenter));
    }

    @Override
    public void onSuccess(List<Question> o) {
        // A null result keeps the old questions but still hides the empty view and redraws.
        List<Question> questions = (List<Question>) o;
        emptyView.setVisibility(View.GONE);
        if (questions != null) {
            this.questions.clear();
            this.questions.addAll(questions);
        }
        onAfterInit();
    }

    @Override
    public void onStart2() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showLoading();
    }

    @Override
    public void onError2(int status_code, String msg) {
        // The status code and message are ignored; every failure shows the same text.
        emptyView.showError("加载失败", true);
    }


    @Override
    public void onAfterInit() {
        // When currentIndex is past the end, for example with an empty list, nothing is redrawn
        // and the previous content stays on screen.
        if (questions != null && questions.size() > currentIndex) {
            Question question = questions.get(currentIndex);
            // Shows a one-based position: index 2 of 5 questions reads "3/5".
            title_tv.setText((currentIndex + 1) + "/" + questions.size());
            subjectTitleTv.setText(question.getQuestionContent());
            if (showAnswer) {
                // getRightOption is one-based, so 1 maps to 'A' and 2 maps to 'B'.
                char answer = (char) ('A' + question.getRightOption() - 1);
                answerTv.setText("正确答案：" + answer);
                answerTv.setVisibility(View.VISIBLE);
            } else {
                answerTv.setVisibility(View.GONE);
            }

            // Only the first two options are shown, matching the A/B letters derived above.
            ArrayList<String> list = new ArrayList<>();
            list.add(question.getOptionOne());
            list.add(question.getOptionTwo());
            // clear the previous choice before showing the next question
            adapter.selectedPosition = -1;
            adapter.data = list;
            adapter.notifyDataSetChanged();
        }
    }


}
