/*
 * Holds one page of search results and reuses ProductPageModel's item type; ProductListPresenter
 * parses the page strings as ints.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;
import java.util.List;

public class ProductListModel implements Serializable {
    public String pageIndex;
    public String pageTotal;
    public List<ProductPageModel.ProductItem> productList;
}
