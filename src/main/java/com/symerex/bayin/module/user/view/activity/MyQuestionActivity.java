/*
 * Shows the user's own questions in a paged, pull-to-refresh list. Loading goes through
 * QuestionPresenter: each trigger sets pageNumber and asks for that page. The presenter reports
 * back through onQuestionList, which reads pageNumber to decide whether to replace or append. A
 * DeleteQuestionEvent delivered on the main thread reloads from page 1.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.feature.question.presenter.QuestionPresenter;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.user.model.DeleteQuestionEvent;
import com.symerex.bayin.module.user.model.MyQuestionModel;
import com.symerex.bayin.module.user.view.adapter.MyQuestionAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionActivity extends BaseActivity implements QuestionPresenter.QuestionListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    private QuestionPresenter presenter;
    private MyQuestionAdapter adapter;
    /**
     * Last page requested; onQuestionList reads its current value, not the page that produced the
     * response.
     */
    int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        ButterKnife.bind(this);
        initTitleWithBack("我的提问");
        presenter = new QuestionPresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuestionAdapter(this);
        recyclerView.setAdapter(adapter);

        // The first load happens once here, not in onResume.
        presenter.getQuestionList(pageNumber);
        recyclerView.addRefreshAction(() -> {
            pageNumber = 1;
            presenter.getQuestionList(pageNumber);
        });
        recyclerView.setLoadMoreAction(() -> {
            pageNumber = pageNumber +1;
            presenter.getQuestionList(pageNumber);
        });
    }

    @Override
    public void onQuestionList(List<MyQuestionModel> list, int totalPages) {
        recyclerView.dismissSwipeRefresh();
        if (pageNumber == 1) {
            adapter.clear();
        }
        adapter.addAll(list);
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // Load-more is switched off only when totalPages is 0; any other value reopens it.
        if (totalPages==0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * MyQuestionDetailsActivity posts this after its action completes; resetting to page 1 makes
     * onQuestionList clear the old rows before adding the fresh ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DeleteQuestionEvent event){
        pageNumber = 1;
        presenter.getQuestionList(pageNumber);
    }

}
