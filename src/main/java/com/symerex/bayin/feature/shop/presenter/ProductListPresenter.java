/*
 * Fetches a shop landing page and paged product searches for one ProductListView and passes each
 * result straight to it; failures of both calls are ignored.
 */
package com.symerex.bayin.feature.shop.presenter;

import com.symerex.bayin.feature.shop.model.ProductListModel;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.feature.shop.model.ShopHomeModel;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;

import java.util.List;

public class ProductListPresenter {
    ProductListView productView;

    public ProductListPresenter(ProductListView view) {
        this.productView = view;
    }

    /*
    详情
     */
    public void loadProductDetail(String id) {
        // Requests by id through getStoreCategories and delivers a ShopHomeModel to
        // showProductDetail, with no null check or try block.
        HttpManager.INSTANCE.getService().getStoreCategories(id)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ShopHomeModel>() {
                    @Override
                    public void onSuccess(ShopHomeModel detail) {
                        productView.showProductDetail(detail);
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /*
    商品列表
     */
    public void loadProductList(String collectionId, int pageIndex) {
        // Searches one collection page, sending the page number as a string.
        HttpManager.INSTANCE.getService().searchCategories(collectionId, String.valueOf(pageIndex))
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<ProductListModel>() {

                    @Override
                    public void onSuccess(ProductListModel data) {
                        try {
                            // hasNext is 1 only when the page strings differ and pageIndex parses
                            // no higher than pageTotal. "2" and "5" give 1, "5" and "5" give 0
                            // without parsing, and "6" and "5" give 0. Non-numeric or null values
                            // throw, and the catch drops the page.
                            int hasNext = !data.pageIndex.equals(data.pageTotal) && (Integer.parseInt(data.pageIndex) <= Integer.parseInt(data.pageTotal)) ? 1 : 0;
                            productView.showProducts(data.productList, hasNext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });
    }

    /**
     * hasNext is 1 while another product page can be requested.
     */
    public interface ProductListView {
        void showProducts(List<ProductPageModel.ProductItem> products, int hasNext);
        void showProductDetail(ShopHomeModel productDetail);
    }
}
