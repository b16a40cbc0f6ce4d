/*
 * One page of favorites: pageIndex and pageTotal as strings, plus a productList of entries.
 */
package com.symerex.bayin.module.user.model;

import java.util.List;

/**
 * 我的收藏
 */
public class MyShopModel {

    public String pageIndex;
    public String pageTotal;
    public List<ProductList> productList;

    /**
     * An inner, non-static class, so each entry is tied to an enclosing MyShopModel. It holds both
     * product fields and article fields.
     */
    public class ProductList{

        public String price;
        public String product_img;
        public String final_price;
        public String name;
        public String product_id;
        public String title;
        public String article_id;
        public String cover_image;
    }
}
