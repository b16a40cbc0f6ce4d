/*
 * Loads product data for a list screen and a detail screen: paged product lists, product detail,
 * paged comments, share data and a favourite toggle. Each method sends one request through
 * HttpManager's service and reports to whichever view the constructor received. The other view
 * field stays null, so loadProductList needs a ProductListView and the remaining methods need a
 * ProductDetailView. Paged results become a 0/1 hasMore flag by comparing the current page with
 * the page total.
 */
package com.symerex.bayin.module.order.presenter;

import com.symerex.bayin.feature.shop.model.ProductListModel;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.school.model.CommentListModel;
import com.symerex.bayin.module.shop.model.ShopDetailModel;

import java.util.List;

/**
 * 商品 Presenter
 */
public class ProductPresenter {

    /**
     * hasMore in both views is a flag: 0 on the last page, 1 when more pages remain.
     */
    public interface ProductListView {
        void showProducts(List<ProductPageModel.ProductItem> products, int hasMore);
        void showProductError();
    }

    /**
     * Receives results from loadShopDetail, loadComments, loadShare and toggleFavorite.
     */
    public interface ProductDetailView {
        void showShopDetail(ShopDetailModel detail);
        void showComments(CommentListModel comments, int hasMore);
        void showShare(ShareModel share);
        void onFavorited();
        void onUnfavorited();
    }

    /**
     * Set only by the ProductListView constructor and used only by loadProductList.
     */
    ProductListView listView;
    ProductDetailView detailView;

    public ProductPresenter(ProductListView view) {
        this.listView = view;
    }

    public ProductPresenter(ProductDetailView view) {
        this.detailView = view;
    }

    /** 加载商品列表 */
    public void loadProductList(String catId, int page) {
        // catId and the page number go to searchStoreKeyword, with the page sent as its decimal
        // string (for example 2 becomes "2").
        HttpManager.INSTANCE.getService().searchStoreKeyword(catId, String.valueOf(page))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ProductListModel>() {
                    @Override
                    public void onSuccess(ProductListModel data) {
                        // A null body is skipped, and the view gets no callback.
                        if (data != null) {
                            try {
                                // Example: pageIndex 3 with pageTotal 3 compares equal, giving
                                // hasMore 0, while page 2 of 3 gives 1. A null pageIndex throws,
                                // and the catch below prints and drops it, so the view is not
                                // called.
                                int hasMore = data.pageIndex.equals(data.pageTotal) ? 0 : 1;
                                listView.showProducts(data.productList, hasMore);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        // This is the only failure in this presenter that reaches a view callback.
                        // The detail-side failures are either ignored or shown as a toast.
                        listView.showProductError();
                    }
                });
    }

    /** 加载商品详情 */
    public void loadShopDetail(String productId) {
        // The detail model goes to the view without a null check, and failures are ignored.
        HttpManager.INSTANCE.getService().getShopProductDetail(productId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShopDetailModel>() {
                    @Override
                    public void onSuccess(ShopDetailModel data) {
                        detailView.showShopDetail(data);
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载评论 */
    public void loadComments(String productId, int page) {
        HttpManager.INSTANCE.getService().getReviewList(productId, "product", String.valueOf(page))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<CommentListModel>() {
                    @Override
                    public void onSuccess(CommentListModel data) {
                        if (data != null) {
                            try {
                                // Passes the whole CommentListModel, not only its items, along
                                // with a flag computed the same way as for the product list.
                                int hasMore = data.pageIndex.equals(data.pageTotal) ? 0 : 1;
                                detailView.showComments(data, hasMore);
                            } catch (Exception e) { e.printStackTrace(); }
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 加载分享信息 */
    public void loadShare(String productId) {
        // Sends the fixed "goodsDetail" argument with the product id. Any exception thrown by
        // showShare is printed and dropped.
        HttpManager.INSTANCE.getService().getStoreShare("goodsDetail", productId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel data) {
                        try {
                            detailView.showShare(data);
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                    @Override
                    public void onFailure(String code, String message) { }
                });
    }

    /** 收藏/取消收藏 */
    public void toggleFavorite(String productId, String currentStatus) {
        // The request carries only productId, so the result reported to the view is decided
        // locally from currentStatus, which must be non-null.
        HttpManager.INSTANCE.getService().favoriteProduct(productId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // currentStatus "0" leads to onFavorited, and any other value, such as
                        // "1", leads to onUnfavorited. The caller therefore passes the status as
                        // it was before this call.
                        if (currentStatus.equals("0")) {
                            detailView.onFavorited();
                        } else {
                            detailView.onUnfavorited();
                        }
                    }
                    @Override
                    public void onFailure(String code, String message) {
                        // On failure neither favourite callback fires; only the message is shown.
                        ToastUtils.show(message);
                    }
                });
    }
}
