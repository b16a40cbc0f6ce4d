/*
 * Shows a paged banner of sheet-music categories above a refreshable, paged list of sheet entries.
 * onCreate asks SheetPresenter for the banner items and for page 1 of the list, and the presenter
 * answers through showSheets and showSheetPage. Selecting a banner page stores that item in
 * selectedSheet and restarts the list at page 1 for its id. Pull-to-refresh and load-more reuse
 * selectedSheet, or the id "1" while none is selected, together with the shared pageNumber.
 * showSheetPage replaces the rows when pageNumber is 1 and appends them otherwise.
 */
package com.symerex.bayin.module.index.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.listener.OnPageChangeListenerAdapter;
import com.zhpan.bannerview.utils.BannerUtils;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.banner.view.holder.SheetMusicBannerHolder;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.learn.presenter.SheetPresenter;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.index.view.adapter.SheetListAdapter;

import java.util.List;

public class SheetIndexActivity extends BaseActivity implements SheetPresenter.SheetListView {

    @BindView(R.id.banner)
    BannerViewPager banner;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    private SheetPresenter presenter;
    private SheetListAdapter adapter;

    /**
     * Page to request next. Refresh and banner selection reset it to 1 and load-more increments
     * it; showSheetPage reads it to choose between replacing and appending.
     */
    private int pageNumber = 1;

    /**
     * Banner item whose id drives the list. It stays null until the banner reports a page
     * selection, and until then requests use the id "1".
     */
    private SheetMusicModel selectedSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheet_indx);
        ButterKnife.bind(this);
        initTitleWithIcon("曲谱园地", R.mipmap.search, v -> ActivityNavigator.openSchoolSearch(context, "sheet"));

        presenter = new SheetPresenter(this);
        presenter.loadSheets();
        // The first list request uses the same fixed id "1" that the refresh and load-more actions
        // fall back to while selectedSheet is null.
        presenter.loadSheetPage("1", this.pageNumber);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SheetListAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addRefreshAction(() -> {
            // Resetting to 1 makes showSheetPage dismiss the refresh spinner and clear the old
            // rows before adding the reply.
            this.pageNumber = 1;
            if (this.selectedSheet == null) {
                presenter.loadSheetPage("1", this.pageNumber);
            } else {
                presenter.loadSheetPage(this.selectedSheet.id, this.pageNumber);
            }
        });
        recyclerView.setLoadMoreAction(() -> {
            // Incremented before the request, so after page 1 the next call asks for page 2, and
            // showSheetPage appends because pageNumber is no longer 1.
            this.pageNumber++;
            if (this.selectedSheet == null) {
                presenter.loadSheetPage("1", this.pageNumber);
            } else {
                presenter.loadSheetPage(this.selectedSheet.id, this.pageNumber);
            }
        });
    }

    @Override
    public void showSheets(final List<SheetMusicModel> sheets) {
        // Looping is off, so each banner position is a direct index into sheets, which
        // onPageSelected relies on. Sizes are given in dp and converted to pixels with dp2px.
        banner.setHolderCreator(()-> new SheetMusicBannerHolder(BannerUtils.dp2px(16.0f))).setIndicatorStyle(0)
                .setIndicatorGap(BannerUtils.dp2px(4.0f)).setPageMargin(BannerUtils.dp2px(20.0f))
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListenerAdapter() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Switching category restarts paging so the reply replaces the previous
                        // category's rows instead of being appended to them.
                        pageNumber = 1;
                        selectedSheet = sheets.get(position);
                        presenter.loadSheetPage(sheets.get(position).id, pageNumber);
                        tvIndex.setText(sheets.get(position).opern_category_name);
                    }
                })
                .setRevealWidth(BannerUtils.dp2px(10.0f)).setIndicatorHeight(BannerUtils.dp2px(4.0f))
                .setIndicatorSliderWidth(BannerUtils.dp2px(4.0f), BannerUtils.dp2px(10.0f)).create(sheets);
    }

    @Override
    public void showSheetPage(List<SheetMusicModel> sheets, int loadMore) {
        // This checks the activity's current pageNumber, not the page the reply was requested for.
        if (pageNumber == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(sheets);

        // The empty view depends on the whole adapter list, so an empty page 2 after a non-empty
        // page 1 keeps the rows visible.
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A value of 0 means there are no further pages
        if (loadMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }

}
