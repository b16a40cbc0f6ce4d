/*
 * Checks ProductPresenter with two recording views: one for a product's detail, comments, share
 * and favorite state, one for keyword search pages. The detail test flips the favorite from the
 * collect flag the server sent, then reloads to see the new flag stored, then loads comments and
 * share. The search test reads pages 1 and 2. The last test calls the favorite without any login
 * and expects the server's refusal as a toast.
 */
package com.symerex.bayin.module.order.presenter;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.feature.shop.model.ProductPageModel;
import com.symerex.bayin.module.index.model.ShareModel;
import com.symerex.bayin.module.school.model.CommentListModel;
import com.symerex.bayin.module.shop.model.ShopDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ProductPresenterTest {

    static class Detail implements ProductPresenter.ProductDetailView {
        ShopDetailModel detail;
        CommentListModel comments;
        ShareModel share;
        String favorite;

        public void showShopDetail(ShopDetailModel d) { detail = d; }
        public void showComments(CommentListModel c, int totalPage) { comments = c; }
        public void showShare(ShareModel s) { share = s; }
        public void onFavorited() { favorite = "on"; }
        public void onUnfavorited() { favorite = "off"; }
    }

    static class Found implements ProductPresenter.ProductListView {
        List<ProductPageModel.ProductItem> products;
        /**
         * Stays -1 until showProducts runs and becomes -2 after showProductError; otherwise it
         * holds the totalPage last passed in.
         */
        int more = -1;

        public void showProducts(List<ProductPageModel.ProductItem> p, int totalPage) { products = p; more = totalPage; }
        public void showProductError() { more = -2; }
    }

    @Test
    public void detailCommentsShareAndFavoriteComeFromTheServer() {
        TestLogin.login("13900000401");
        Detail v = new Detail();
        ProductPresenter p = new ProductPresenter(v);
        p.loadShopDetail("1");
        Waits.until(() -> v.detail != null);
        assertEquals("十二孔中音C调陶笛", v.detail.productInfo.name);
        assertEquals("0", v.detail.productInfo.collect);
        // The current flag, "0" here, is passed in; the presenter is expected to answer with
        // onFavorited.
        p.toggleFavorite("1", v.detail.productInfo.collect);
        Waits.until(() -> v.favorite != null);
        // Cleared so the wait sees the reloaded detail, whose collect must now be "1".
        v.detail = null;
        p.loadShopDetail("1");
        Waits.until(() -> v.detail != null);
        assertEquals("on|1", v.favorite + "|" + v.detail.productInfo.collect);
        // Comments and share load together; the wait needs both before checking.
        p.loadComments("1", 1);
        p.loadShare("1");
        Waits.until(() -> v.comments != null && v.share != null);
        assertTrue(v.comments.commentList.size() >= 2);
        assertEquals("十二孔中音C调陶笛", v.share.title);
    }

    @Test
    public void searchPagesByKeyword() {
        Found v = new Found();
        // Page 1 should hold two items and report totalPage 1; page 2, asked by a fresh presenter,
        // must start with a named item and report 0.
        new ProductPresenter(v).loadProductList("陶笛", 1);
        Waits.until(() -> v.products != null);
        assertEquals(2 + "|" + 1, v.products.size() + "|" + v.more);
        v.products = null;
        new ProductPresenter(v).loadProductList("陶笛", 2);
        Waits.until(() -> v.products != null);
        assertEquals("陶笛挂绳|0", v.products.get(0).name + "|" + v.more);
    }

    @Test
    public void favoriteWithoutLoginShowsTheServerMessage() {
        // No TestLogin call here, so the request goes out without a session.
        Detail v = new Detail();
        new ProductPresenter(v).toggleFavorite("1", "0");
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The refusal must reach neither onFavorited nor onUnfavorited.
        assertNull(v.favorite);
    }
}
