/*
 * Holds one page of products with its page counters as strings; ShopHomeModel embeds it, and
 * ProductListModel reuses its item type.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class ProductPageModel implements Serializable {
    public String pageIndex;
    public String pageTotal;
    public List<ProductItem> list;

    /**
     * One product card; both prices are text.
     */
    public static class ProductItem implements Serializable{
        /*
        商品图片
         */
        public String product_img;
        /*
        商品ID
         */
        public String product_id;
        /*
        商品名称
         */
        public String name;
        /*
        原价
         */
        public String price;
        /*
        最终价格
         */
        public String final_price;
    }
}
