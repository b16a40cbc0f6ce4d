/*
 * Shows one store's detail page: the header, an HTML description and a two-column product grid
 * that grows page by page. onCreate reads the store id, binds views, builds the grid and then
 * requests the store info. That response fills the header and description and adds the first
 * product page to the shared products list, which the adapter reads directly. Scrolling fades the
 * title bar in over the banner's height, and reaching the bottom requests the next page through
 * loadProducts while hasMore is true and loading is false. The more button fetches share content
 * and shows a dialog that is kept for later clicks.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.common.views.MyScrollView;
import com.symerex.bayin.common.views.recyclerview.adapter.SpaceItemGridDecoration;
import com.symerex.bayin.feature.shop.model.ProductListModel;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.shop.model.ShopStoreModel;
import com.symerex.bayin.module.shop.view.adapter.ShopStoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopStoreDetailActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.iv_lg)
    ImageView ivLg;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.webview)
    WebView tvSchoolContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Built over the same products list object, so appending to products and calling
     * notifyDataSetChanged is all it takes to refresh the grid.
     */
    ShopStoreAdapter adapter;
    String storeId;
    ShopStoreModel storeDetail;
    /**
     * Banner height in pixels, measured after the first layout pass and used as the fade distance
     * for the title bar; it stays 0 until then.
     */
    private int imageHeight;
    /**
     * Whether another product page exists; it is set by both loadStoreDetail and loadProducts and
     * read by the scroll listener.
     */
    boolean hasMore;
    /**
     * Keeps at most one page request in flight: it is set just before page++ and cleared in both
     * callbacks of loadProducts.
     */
    boolean loading;
    /**
     * Page 1 arrives inside the store info response, so the first loadProducts call asks for page
     * 2 after the scroll listener increments it.
     */
    int page = 1;
    /**
     * Only ever appended to, and shared by reference with the adapter.
     */
    List<ProductPageModel.ProductItem> products = new ArrayList<>();
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_store_detail_act);
        // The status bar colour is set only on API 23 and above.
        if (Build.VERSION.SDK_INT > 22) {
            StatusBarUtil.setColor(this, getResources()
                    .getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        // The grid scrolls with the outer MyScrollView instead of by itself, which is what lets
        // the scroll listener's bottom check drive paging.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // The store id travels under the extra key "user_id"; a missing extra leaves it null, and
        // that null is passed to every request.
        storeId = getIntent().getStringExtra("user_id");
        // initViews must run before loadStoreDetail, because the success callback calls
        // adapter.notifyDataSetChanged and the adapter is created here.
        initViews();
        loadStoreDetail();
    }

    /**
     * Requests the current value of page; the scroll listener has already set loading and
     * incremented page before calling it.
     */
    private void loadProducts() {
        HttpManager.INSTANCE.getService().searchStores(storeId, String.valueOf(this.page))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ProductListModel>() {
                    @Override
                    public void onSuccess(ProductListModel baseResp) {
                        loading = false;
                        try {
                            // Example: pageIndex "2" and pageTotal "3" give true, while "3" and
                            // "3" give false. A non-numeric or null value throws before the
                            // assignment, so hasMore keeps its old value and the page's items are
                            // not added.
                            hasMore = !baseResp.pageIndex.equals(baseResp.pageTotal)
                                    && Integer.parseInt(baseResp.pageIndex) <= Integer.parseInt(baseResp.pageTotal);
                            // A null or empty list leaves products unchanged but still ends the
                            // load.
                            if (baseResp.productList != null && baseResp.productList.size() > 0) {
                                products.addAll(baseResp.productList);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        loading = false;
                        // Undoes the increment made before the request, so the next bottom hit
                        // asks for the same page again.
                        page--;
                    }
                });
    }

    /**
     * One request returns the store header plus the first product page, so no separate first
     * loadProducts call is made.
     */
    private void loadStoreDetail() {
        HttpManager.INSTANCE.getService().getStoreInfo(storeId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShopStoreModel>() {
                    @Override
                    public void onSuccess(ShopStoreModel baseResp) {
                        try {
                            // The content and title become visible and the loading overlay is
                            // hidden only on success; on failure the overlay stays and a toast is
                            // shown.
                            ll_content.setVisibility(View.VISIBLE);
                            rlLoading.setVisibility(View.GONE);
                            rl_title.setVisibility(View.VISIBLE);
                            storeDetail = baseResp;

                            // The description is wrapped in a minimal HTML document with the
                            // shared head and loaded with about:blank as the base URL.
                            tvSchoolContent.loadDataWithBaseURL("about:blank", "<html>" +
                                    StringUtils.getHtmlHead() + storeDetail.storeInfo.description + "</html>", "text/html", "utf-8", null);

                            ImageLoader.loadImage(baseResp.storeInfo.banner_list, imageView);
                            ImageLoader.loadImage(baseResp.storeInfo.store_log, ivLg);
                            tvStoreName.setText(baseResp.storeInfo.store_name);
                            tvNum.setText(baseResp.storeInfo.product_count);
                            // Unlike loadProducts, this only compares the two strings, so any
                            // differing values, including non-numeric ones, mean more pages.
                            hasMore = !baseResp.productList.pageIndex.equals(baseResp.productList.pageTotal);
                            if (baseResp.productList.list != null) {
                                products.addAll(baseResp.productList.list);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Sets up the two-column grid and defers the scroll listener until the banner has a measured
     * height.
     */
    private void initViews() {
        adapter = new ShopStoreAdapter(context, products);
        recyclerView.addItemDecoration(new SpaceItemGridDecoration(9, 75));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        // The banner's height is 0 before layout, so this waits for the first global layout. It
        // removes itself so that it runs once, then installs the scroll listener.
        ViewTreeObserver vto2 = imageView.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = imageView.getHeight();
                scrollView.setScrollViewListener(new MyScrollView.OnScrollChangedListener() {

                    @Override
                    public void onScrollPositionChanged(MyScrollView scrollView, int x,
                                                        int y, int oldx, int oldy) {
                        if (y <= 0) {   //设置标题的背景颜色
                            rl_title.setBackgroundColor(Color.argb(0, 227, 29, 26));
                        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
                            // Example: with imageHeight 600 and y 150, scale is 0.25 and alpha is
                            // 63.75, which the int cast truncates to 63. If imageHeight is 0, this
                            // branch cannot match, so any positive y is fully opaque.
                            float scale = (float) y / imageHeight;
                            float alpha = (255 * scale);
                            rl_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {    //滑动到banner下面设置普通颜色
                            rl_title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                        // Bottom means y equals the content height minus the viewport height, for
                        // example 3000 - 1800 = 1200; the check needs exact equality.
                        if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                            if (hasMore && !loading) {
                                loading = true;
                                page++;
                                loadProducts();
                            }
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_phone, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                break;
            case R.id.iv_more:
                showShareDialog();
                break;
        }
    }

    /**
     * Each click makes a new request. The dialog is created and filled only from the first
     * successful response, and later responses just show it again with that same content.
     */
    private void showShareDialog() {
        HttpManager.INSTANCE.getService().getStoreShare("shopDetail", storeId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel baseResp) {

                        try {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(context);
                                shareDialog.setShareContent("0", baseResp.title, baseResp.description, baseResp.cover_image, baseResp.jumplink);
                            }
                            shareDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String msg, String code) {

                    }
                });
    }
}
