/*
 * Drives the store screen and the product search screen, using the shared screen helpers to start
 * a screen, tap a row and follow the screen that the tap starts. The store test reads the store's
 * name and count, opens a product, opens the share dialog, and then starts a second store screen
 * with an id that has no store. The search test waits on the adapter's own data list as pages load
 * and as new keywords replace the results.
 */
package com.symerex.bayin.module.shop.view.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.module.shop.view.adapter.ShopListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.symerex.bayin.module.shop.ShopScreens.*;
import static org.junit.Assert.assertEquals;

/** 店铺 and 商品搜索: a store with its products, and search results by keyword. */
@RunWith(AppTestRunner.class)
public class ShopStoreAndSearchTest {

    @Test
    public void storeShowsItsInfoAndProductsThatOpen() {
        ShopStoreDetailActivity a = start(ShopStoreDetailActivity.class, new Intent().putExtra("user_id", "2"));
        waitText(a, R.id.tv_store_name, "清音琴行");
        assertEquals("3", text(a, R.id.tv_num));
        RecyclerView products = a.findViewById(R.id.recyclerView);
        assertEquals(2, products.getAdapter().getItemCount());
        // Row 1 is the second product, and the detail screen it opens carries user_id 5, not the
        // store's 2, so the id comes from the product row and not from the store.
        tap(row(products, 1));
        assertEquals("5", next(a, ShopDetailActivity.class).getIntent().getStringExtra("user_id"));
        tap(a, R.id.iv_more);
        Waits.until(() -> dialog() instanceof ShareDialog);
        // The returned screen is not kept, because only its toast is checked.
        start(ShopStoreDetailActivity.class, new Intent().putExtra("user_id", "999"));
        waitToast("店铺不存在");
    }

    @Test
    public void searchListsMatchesPagesOnAndSearchesAgainOnEnter() {
        ShopListActivity a = start(ShopListActivity.class, new Intent().putExtra("searchText", "陶笛"));
        RecyclerView list = ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        Waits.until(() -> adapter.getDatas().size() >= 2);
        row(list, 0); // laid out, the load-more row asks for page 2
        Waits.until(() -> adapter.getDatas().size() == 3);
        tap(row(list, 0));
        assertEquals("1", next(a, ShopDetailActivity.class).getIntent().getStringExtra("user_id"));
        EditText search = a.findViewById(R.id.et_search);
        // The padded keyword checks that the search trims it: the later assertion expects
        // searchText to be 古筝 without the spaces.
        search.setText(" 古筝 ");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The wait requires a 古筝 name in the first row, which tells the new results apart from the
        // 陶笛 rows that may still fill the adapter.
        Waits.until(() -> adapter.getDatas().size() >= 2 && adapter.getDatas().get(0).name.contains("古筝"));
        row(list, 0);
        Waits.until(() -> adapter.getDatas().size() == 3);
        assertEquals("古筝", a.searchText);
        search.setText("钢琴");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The wait ends only when the 钢琴 search has replaced the three earlier results with an
        // empty list.
        Waits.until(() -> adapter.getDatas().isEmpty());
    }
}
