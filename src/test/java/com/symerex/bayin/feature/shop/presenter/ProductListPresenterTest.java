/*
 * Checks that ProductListPresenter delivers a category's home data and its product pages to a
 * recording view. It first asks for the home data and page 1 together, then asks for page 2 alone.
 */
package com.symerex.bayin.feature.shop.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.Waits;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.feature.shop.model.ShopHomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ProductListPresenterTest {

    static class V implements ProductListPresenter.ProductListView {
        List<ProductPageModel.ProductItem> products;
        /**
         * Stays -1 until showProducts runs; after that it holds the hasNext flag.
         */
        int next = -1;
        ShopHomeModel home;

        public void showProducts(List<ProductPageModel.ProductItem> p, int hasNext) { products = p; next = hasNext; }
        public void showProductDetail(ShopHomeModel h) { home = h; }
    }

    @Test
    public void categoryHomeAndItsProductPages() {
        V v = new V();
        ProductListPresenter p = new ProductListPresenter(v);
        p.loadProductDetail("2");
        p.loadProductList("2", 1);
        Waits.until(() -> v.home != null && v.products != null);
        assertEquals("古筝专区|163cm练习古筝", v.home.headerInfo.title + "|" + v.home.headerInfo.recommend.get(0).image_label);
        // Page 1 has two products and hasNext 1; page 2 then starts with the asserted name and has
        // hasNext 0.
        assertEquals("2|1", v.products.size() + "|" + v.next);
        // Cleared so that the next wait sees page 2, not page 1.
        v.products = null;
        p.loadProductList("2", 2);
        Waits.until(() -> v.products != null);
        assertEquals("古筝琴码|0", v.products.get(0).name + "|" + v.next);
    }
}
