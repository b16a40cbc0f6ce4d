/*
 * Shows one product category: a header with a banner image, a title, an intro and three
 * recommended items, then a paged product list. The category id comes from the fragment arguments.
 * loadProductDetail fetches the header, showHeader stores it and then requests the list page held
 * in page, and showProducts fills the adapter and turns load-more on or off. Pull-to-refresh
 * resets page to 1 and restarts this chain from the detail request, while load-more increments
 * page and requests only the list. The fragment is registered on EventBus from onCreateView until
 * onDestroyView.
 */
package com.symerex.bayin.module.musical.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayin.R;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.feature.shop.model.ShopHomeModel;
import com.symerex.bayin.feature.shop.presenter.ProductListPresenter;
import com.symerex.bayin.common.base.LazyFragment;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.module.musical.view.adapter.RecommendListAdapter;
import com.symerex.bayin.module.user.model.LoginMsgEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拜音乐 推荐音乐分类列表
 */
public class MusicalListFragment extends LazyFragment implements ProductListPresenter.ProductListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private ProductListPresenter presenter;
    private RecommendListAdapter adapter;
    private String categoryId;
    private TextView headerTitle, headerIntro;
    private RoundedImageView headerImage, musicalImage1, musicalImage2, musicalImage3;
    private TextView musicalName1, musicalName2, musicalName3;
    /**
     * The latest header model. The three recommend click handlers read it, and it is replaced on
     * every detail response.
     */
    private ShopHomeModel listModel;
    private RelativeLayout shopLayout1, shopLayout2, shopLayout3;
    /**
     * The 1-based page that the next list request asks for. Both response paths treat 1 as the cue
     * to replace rows instead of appending them.
     */
    int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.musical_list_frag, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so a recreated view registers again without
        // a duplicate registration.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // presenter and categoryId are set, and the first request made, only when arguments exist.
        // The refresh and load-more actions use this same presenter.
        if (bundle != null) {
            categoryId = bundle.getString("categoryArr_id");
            presenter = new ProductListPresenter(this);
            presenter.loadProductDetail(categoryId);
        }
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onCreateView. The fragment may outlive its view.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        adapter = new RecommendListAdapter(getActivity());
        // The header is inflated without a parent. setHeader below places it above the product
        // rows.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recommend_list_banner, null);
        headerImage = headerView.findViewById(R.id.riv_image);
        headerTitle = headerView.findViewById(R.id.tv_title);
        headerIntro = headerView.findViewById(R.id.tv_info);
        musicalImage1 = headerView.findViewById(R.id.riv_musical1);
        musicalName1 = headerView.findViewById(R.id.tv_musical1);
        shopLayout1 = headerView.findViewById(R.id.rl_shop1);
        // Each of the three handlers reads recommend entry 0, 1 or 2 from listModel, and opens the
        // product detail only when that entry's jump_url is non-empty.
        shopLayout1.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(listModel.headerInfo.recommend.get(0).jump_url)){
                ActivityNavigator.openShopDetail(getActivity(), listModel.headerInfo.recommend.get(0).jump_url);
            }
        });
        musicalImage2 = headerView.findViewById(R.id.riv_musical2);
        musicalName2 = headerView.findViewById(R.id.tv_musical2);
        shopLayout2 = headerView.findViewById(R.id.rl_shop2);
        shopLayout2.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(listModel.headerInfo.recommend.get(1).jump_url)){
                ActivityNavigator.openShopDetail(getActivity(), listModel.headerInfo.recommend.get(1).jump_url);
            }
        });
        musicalImage3 = headerView.findViewById(R.id.riv_musical3);
        musicalName3 = headerView.findViewById(R.id.tv_musical3);
        shopLayout3 = headerView.findViewById(R.id.rl_shop3);
        shopLayout3.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(listModel.headerInfo.recommend.get(2).jump_url)){
                ActivityNavigator.openShopDetail(getActivity(), listModel.headerInfo.recommend.get(2).jump_url);
            }
        });
        // The header must be given to the adapter before the adapter is set on the list.
        adapter.setHeader(headerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemGridDecoration(0,75));
        // The list starts with one column. showProducts may swap in a two-column grid on page 1.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh goes through loadProductDetail, not straight to the list, so the header is
        // reloaded and showHeader then requests list page 1.
        recyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadProductDetail(categoryId);
        });
        // page is raised before the request. For example, after page 1 has loaded, the first
        // load-more asks for page 2.
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadProductList(categoryId, page);
        });
        // Load-more stays off until a product page arrives with a non-zero hasNext.
        recyclerView.showNoMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent messageEvent) {
    }

    /**
     * A null model returns early, before the list request, so the detail-then-list chain stops
     * here.
     */
    private void showHeader(ShopHomeModel shopHomeModel) {
        if (shopHomeModel == null) {
            return;
        }
        listModel = shopHomeModel;
        // On page 1 the rows are cleared and the header is filled. headerInfo.recommend must hold
        // at least three entries, because indexes 0, 1 and 2 are read directly.
        if (page == 1){
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
            ImageLoader.loadImage(shopHomeModel.headerInfo.header_img, headerImage);
            headerTitle.setText(shopHomeModel.headerInfo.title);
            headerIntro.setText(shopHomeModel.headerInfo.intor);
            ImageLoader.loadImage(shopHomeModel.headerInfo.recommend.get(0).image_src, musicalImage1);
            ImageLoader.loadImage(shopHomeModel.headerInfo.recommend.get(1).image_src, musicalImage2);
            ImageLoader.loadImage(shopHomeModel.headerInfo.recommend.get(2).image_src, musicalImage3);
            musicalName1.setText(shopHomeModel.headerInfo.recommend.get(0).image_label);
            musicalName2.setText(shopHomeModel.headerInfo.recommend.get(1).image_label);
            musicalName3.setText(shopHomeModel.headerInfo.recommend.get(2).image_label);
        }
        // Every detail response triggers a list request for the current page, which showProducts
        // then handles.
        presenter.loadProductList(categoryId, page);

    }

    @Override
    public void showProductDetail(ShopHomeModel shopHomeModel) {
        showHeader(shopHomeModel);
    }

    @Override
    public void showProducts(List<ProductPageModel.ProductItem> goodsItems, int hasNext) {

        // Page 1 replaces the rows; any later page appends its goodsItems after them.
        if (page == 1) {
            recyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(goodsItems);

        // An empty list uses one column and any other list uses two. A new layout manager is set
        // on page 1 only.
        if (page == 1) {
            if (adapter.getDatas().size() == 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            }
        }

        // hasNext is the presenter's flag, not a count: 0 (last page) stops load-more and 1 keeps
        // it open.
        if (hasNext == 0) {
            recyclerView.showNoMore();
        } else {
            recyclerView.openLoadMore();
        }
    }
}
