/*
 * Lists the user's coupons for one status value, page by page, in a pull-to-refresh list. Resume
 * and pull reset pageNum to 1, and load-more increments it before loadCoupons runs. The reply's
 * paging fields decide whether more can load. showCoupons replaces the rows on page 1 and appends
 * otherwise. The status also goes to the adapter, which setupList creates once per view.
 */
package com.symerex.bayin.module.user.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.shop.model.DiscountModel;
import com.symerex.bayin.module.user.view.adapter.CouponListAdapter;

import java.util.List;

public class CouponFragment extends LazyFragment {

    private CouponListAdapter adapter;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    /**
     * The 1-based page sent with the next request, read again when the reply arrives to choose
     * between replacing and appending.
     */
    int pageNum = 1;

    private String status;
    public CouponFragment() {
    }

    @SuppressLint("ValidFragment")
    public CouponFragment(String status){
        this.status = status;
        // Kept in the arguments too, for the system to rebuild the fragment with the no-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_coupon, container, false);
        if (getArguments() != null) {
            // Restored before setupList so the adapter and the requests use the status of a
            // rebuilt fragment.
            status = getArguments().getString("status");
        }
        ButterKnife.bind(this, contentView);
        setupList();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list is replaced rather than added to.
        pageNum = 1;
        loadCoupons();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // status is read at creation, so the adapter is built with whatever the arguments held at
        // that point.
        adapter = new CouponListAdapter(getActivity(),status);
        recyclerView.setAdapter(adapter);
        recyclerView.addRefreshAction(() -> {
            pageNum = 1;
            loadCoupons();
        });

        recyclerView.setLoadMoreAction(() -> {
            pageNum++;
            loadCoupons();
        });
    }

    private void loadCoupons() {
        HttpManager.INSTANCE.getService()
                .getUserCoupons(pageNum, status)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<DiscountModel>() {
                    @Override
                    public void onSuccess(DiscountModel model) {
                        DiscountModel.CouponList discountList = model.list;
                        int hasMore ;
                        // The paging data sits in model.list. current_page 1 with last_page 4
                        // gives hasMore 1, which keeps load-more open; equal values give 0.
                        if(!discountList.current_page.equals(discountList.last_page)){
                            hasMore = 1;
                        }else{
                            hasMore = 0;
                        }
                        showCoupons(model.list.data, hasMore);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // A failed refresh ends its spinner; a failed load-more leaves the footer loading.
                        if (pageNum == 1) {
                            recyclerView.dismissSwipeRefresh();
                        }
                        // The toast shows msg, the second callback argument.
                        ToastUtils.show(msg);
                    }
                });
    }

    public void showCoupons(List<DiscountModel.CouponList.Model> list, int hasMore) {
        // On page 1 the spinner stops and the old rows are dropped before the new ones are added.
        if (pageNum == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty state follows the adapter's total rows, so it turns on only when nothing at
        // all is held.
        if (adapter.getDatas().size() == 0) {
            adapter.setEmpty(true);
        } else {
            adapter.setEmpty(false);
        }
        // hasMore 0 switches the footer to its no-more state; otherwise load-more is set up again
        // for the next page.
        if (hasMore == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
