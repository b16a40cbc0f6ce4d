/*
 * Single product detail, used as ShopDetailModel's productInfo; product_img is a list of image
 * strings, and stock, quantity and prices are strings.
 */
package com.symerex.bayin.module.shop.model;

import java.util.List;

public class ProductModel {


    public String product_id;
    public String name;
    public List<String> product_img;
    public String qty;
    public String collect;
    public String price;
    public String final_price;
    public String is_in_stock;
    public String description;
    public String store_id;

}
