/*
 * Product detail screen data: the product plus a list of ProductPageModel items under thinkArr.
 */
package com.symerex.bayin.module.shop.model;

import com.symerex.bayin.feature.shop.model.ProductPageModel;

import java.util.List;

public class ShopDetailModel {


    public ProductModel productInfo;
    public List<ProductPageModel.ProductItem> thinkArr;

}
