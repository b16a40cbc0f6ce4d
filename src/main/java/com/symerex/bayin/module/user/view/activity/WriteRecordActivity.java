/*
 * Shows a paged list of records from getLessonVerifyRecords for the order in the order_id extra,
 * 15 per page. loadRecords fetches one page; showRecords replaces the list on page 1 and appends
 * on later pages, and onLoadFailed rolls back after an error. The page and hasMore fields are
 * shared by pull-to-refresh, the load-more action and a scroll listener. hasMore is cleared before
 * each next-page request, so a second request for the same page cannot start. If a push_id extra
 * is present, its push detail is also requested once.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.model.PushResultModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.user.model.WriteRecordModel;
import com.symerex.bayin.module.user.view.adapter.WriteOffAdapter;

import java.util.List;

public class WriteRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    /**
     * Read from the intent in onCreate before initView runs, which needs pushId.
     */
    private String orderId;
    private String pushId;
    /**
     * Index, starting at 1, of the page most recently requested; all loaders share it.
     */
    private int page = 1;
    private WriteOffAdapter adapter;
    /**
     * True when the last response reported more pages. It is false while a next-page request is
     * running.
     */
    private boolean hasMore;


    private void initView() {
        adapter = new WriteOffAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh goes back to page 1, and showRecords then clears the adapter before
        // adding.
        recyclerView.addRefreshAction(() -> {
            page = 1;
            loadRecords(page);

        });
        recyclerView.setLoadMoreAction(() -> {
            if (!hasMore) {
                return;
            }
            // Cleared before the request so the scroll listener cannot ask for the same page
            // again. showRecords or onLoadFailed sets it again.
            hasMore = false;
            page++;
            loadRecords(page);
        });

        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();

                // 判断是否已停止滚动并且滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem) == (totalItemCount - 1)) {
                    //加载更多功能的代码
                    int visibleItemCount = recyclerView.getChildCount();
                    // Requiring at least one child stops an empty list from starting a load.
                    if (visibleItemCount > 0 && hasMore) {
                        hasMore = false;
                        page++;
                        loadRecords(page);
                    }
                }



            }
        });


        // Nothing is done with a successful push-detail response; only a failure is shown.
        if (StringUtils.isNotEmpty(pushId)) {
            HttpManager.INSTANCE.getService().getPushDetail(pushId)
                    .compose(HttpManager.INSTANCE.transformer())
                    .subscribe(new BaseObserver<PushResultModel>() {
                        @Override
                        public void onSuccess(PushResultModel jsonResponse) {

                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_record);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        pushId = getIntent().getStringExtra("push_id");
        initTitleWithBack("核销记录");
        initView();
    }

    /**
     * Reloads the list from page 1 on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Also does the first load, because onResume always follows onCreate.
        loadRecords(page);
    }


    /**
     * Asks for one page at a page size of "15"; the result goes to showRecords or onLoadFailed.
     */
    private void loadRecords(int page) {
        HttpManager.INSTANCE.getService().getLessonVerifyRecords(
                String.valueOf(page), orderId,"15").
                compose(HttpManager.INSTANCE.transformer()).subscribe(new BaseObserver<WriteRecordModel>() {
            @Override
            public void onSuccess(WriteRecordModel jsonResponse) {
                try {
                    // More pages exist while current_page differs from last_page. For example,
                    // current 2 and last 3 give more = 1, while current 3 and last 3 give 0. A
                    // null current_page throws here; the exception is caught and logged, and the
                    // list is left unchanged.
                    boolean hasMore = !jsonResponse.current_page.equals(jsonResponse.last_page);
                    int more = hasMore ? 1 : 0;
                    showRecords(jsonResponse.data, more);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                onLoadFailed();
            }
        });
    }

    /**
     * Only a first-page failure ends the refresh spinner. Failures on later pages step the page
     * field back so the same page is requested again.
     */
    public void onLoadFailed() {
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
        } else {
            page--;
            hasMore = true;
        }
    }

    public void showRecords(List<WriteRecordModel.Model> models, int more) {
        // Page 1 clears the adapter before adding, so a refresh replaces the list; later pages
        // append.
        hasMore = more == 1;
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(models);
        // The empty state depends on the total after appending, not on this page alone.
        if (adapter.getDatas().size() == 0) {
            adapter.setEmpty(true);
        } else {
            adapter.setEmpty(false);
        }
        // A value of 0 shows the end-of-list footer; any other value keeps load-more enabled.
        if (more == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
