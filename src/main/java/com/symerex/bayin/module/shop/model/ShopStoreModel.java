/*
 * Pairs a store's details with a page of its products.
 */
package com.symerex.bayin.module.shop.model;

import com.symerex.bayin.feature.shop.model.ProductPageModel;

public class ShopStoreModel {


    public StoreInfo storeInfo;
    public ProductPageModel productList;



    /**
     * A non-static inner class, so each StoreInfo is bound to an enclosing ShopStoreModel
     * instance.
     */
    public class StoreInfo{
        public  String id;
        public  String store_name;
        public  String store_log;
        public  String banner_list;
        public  String description;
        public  String product_count;
    }

}
