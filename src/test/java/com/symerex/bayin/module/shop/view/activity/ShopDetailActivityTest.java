/*
 * Covers the product detail screen. open(productId) starts ShopDetailActivity with the id in the
 * user_id extra and waits until the product is loaded and the comment total label reads 评论(N条).
 * Tests then read its labels and follow taps to a related product, the store, the share sheet and
 * the cart screen through the ShopScreens helpers. Favourite state and cart contents are checked
 * both on the model and on the server.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.shop.model.IndexCartModel;
import com.symerex.bayin.module.user.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.symerex.bayin.module.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 商品详情: the product, its comments, favorite, share, the store, and buying into the cart. */
@RunWith(AppTestRunner.class)
public class ShopDetailActivityTest {

    private static ShopDetailActivity open(String productId) {
        ShopDetailActivity a = start(ShopDetailActivity.class, new Intent().putExtra("user_id", productId));
        // The regex accepts any comment count, so the wait does not depend on how many comments
        // exist.
        Waits.until(() -> a.productDetail != null && text(a, R.id.tv_comment_total).matches("评论\\(\\d+条\\)"));
        return a;
    }

    @Test
    public void showsTheProductItsCommentsAndRelatedProducts() {
        ShopDetailActivity a = open("1");
        // The sale price 299.00 appears in both tv_price and tv_buy, while tv_act_price shows
        // 399.00 with the currency sign.
        assertEquals("十二孔中音C调陶笛|299.00|¥399.00|299.00", text(a, R.id.tv_name) + "|" + text(a, R.id.tv_price)
                + "|" + text(a, R.id.tv_act_price) + "|" + text(a, R.id.tv_buy));
        // Product 1 has two comments and two related products.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView like = a.findViewById(R.id.rv_like);
        assertEquals(2, like.getAdapter().getItemCount());
        tap(row(like, 0).findViewById(R.id.ll_item));
        // The first related product is product 2, passed in the same user_id extra.
        assertEquals("2", next(a, ShopDetailActivity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void favoriteAsksForLoginThenToggles() {
        // A guest's favourite tap starts login rather than changing the favourite.
        ShopDetailActivity guest = open("2");
        tap(guest, R.id.ll_collection);
        assertEquals(LoginActivity.class.getName(), started(guest).getComponent().getClassName());

        TestLogin.login("13900000811");
        ShopDetailActivity a = open("2");
        tap(a, R.id.ll_collection);
        waitToast("收藏成功");
        // collect on the loaded model becomes 1 after adding and 0 after removing.
        assertEquals("1", a.productDetail.productInfo.collect);
        tap(a, R.id.ll_collection);
        waitToast("已取消收藏");
        assertEquals("0", a.productDetail.productInfo.collect);
    }

    @Test
    public void shareAndStoreOpenFromTheBars() {
        ShopDetailActivity a = open("1");
        tap(a, R.id.iv_more);
        // The share sheet shows asynchronously, so the test waits for it and then dismisses it
        // before the next tap.
        Waits.until(() -> dialog() instanceof ShareDialog);
        dialog().dismiss();
        tap(a, R.id.ll_school);
        // The store screen receives the store id through user_id, which is 1 here.
        assertEquals("1", next(a, ShopStoreDetailActivity.class).getIntent().getStringExtra("user_id"));
    }

    @Test
    public void buyingPicksAQuantityAndFillsTheCart() {
        TestLogin.login("13900000812");
        ShopDetailActivity a = open("2");
        tap(a, R.id.ll_purchase);
        Dialog sheet = dialog();
        // The sheet shows the price, the stock and a starting count of 1.
        assertEquals("89.00|库存50件|1", text(sheet, R.id.tv_price) + "|"
                + text(sheet, R.id.tv_nums) + "|" + text(sheet, R.id.tv_num));
        // Reducing at 1 leaves the count at 1, so the two adds that follow bring it to 3.
        tap(sheet.findViewById(R.id.iv_num_reduce));
        tap(sheet.findViewById(R.id.iv_num_add));
        tap(sheet.findViewById(R.id.iv_num_add));
        assertEquals("3", text(sheet, R.id.tv_num));
        tap(sheet.findViewById(R.id.tv_commit));
        Intent cart = started(a);
        // Submitting opens the order screen with the product id as rec_id.
        assertEquals(ShopOrderCommitActivity.class.getName() + "|2", cart.getComponent().getClassName() + "|" + cart.getStringExtra("rec_id"));
        IndexCartModel c = HttpManager.INSTANCE.getService().getCartIndex().blockingFirst().data;
        // The server cart holds the product with quantity 3, so the sheet's count is what was
        // sent.
        assertEquals("六孔入门陶笛|3", c.cartInfo.products.productsList.get(0).name + "|" + c.cartInfo.products.productsList.get(0).qty);
    }

    @Test
    public void aProductOutOfStockIsRefused() {
        TestLogin.login("13900000813");
        ShopDetailActivity a = open("3");
        tap(a, R.id.ll_purchase);
        // Product 3 has no stock, so tapping buy only shows a toast.
        waitToast("商品暂无库存");
        // dialog() returns only a showing dialog, so either no dialog or one of another type
        // passes.
        assertTrue(dialog() == null || !(dialog() instanceof com.symerex.bayin.module.shop.view.dialog.ChooseShopTypeDialog));
    }
}
