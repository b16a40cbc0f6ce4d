package com.symerex.bayin.module.index.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.d.c_2;
import com.zhpan.bannerview.i.a_2;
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

    private int pageNumber = 1;

    private SheetMusicModel selectedSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheet_indx);
        ButterKnife.bind(this);
        initTitleWithIcon("曲谱园地", R.mipmap.search, v -> ActivityNavigator.openSchoolSearch(context, "sheet"));

        presenter = new SheetPresenter(this);
        presenter.loadSheets();
        presenter.loadSheetPage("1", this.pageNumber);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SheetListAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addRefreshAction(() -> {
            this.pageNumber = 1;
            if (this.selectedSheet == null) {
                presenter.loadSheetPage("1", this.pageNumber);
            } else {
                presenter.loadSheetPage(this.selectedSheet.id, this.pageNumber);
            }
        });
        recyclerView.setLoadMoreAction(() -> {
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
        banner.a(()-> new SheetMusicBannerHolder(a_2.a(16.0f))).c(0)
                .b(a_2.a(4.0f)).e(a_2.a(20.0f))
                .a(false)
                .a(new c_2() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        pageNumber = 1;
                        selectedSheet = sheets.get(position);
                        presenter.loadSheetPage(sheets.get(position).id, pageNumber);
                        tvIndex.setText(sheets.get(position).opern_category_name);
                    }
                })
                .f(a_2.a(10.0f)).d(a_2.a(4.0f))
                .a(a_2.a(4.0f), a_2.a(10.0f)).a(sheets);
    }

    @Override
    public void showSheetPage(List<SheetMusicModel> sheets, int loadMore) {
        if (pageNumber == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(sheets);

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
