/*
 * Paged list response: the page counters and total arrive as strings, and data holds the current
 * page's items of type T.
 */
package com.symerex.bayin.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提供分页的 Response Model
 */

public class BaseListModel<T> implements Serializable {
    public String current_page;
    public String per_page;
    public String last_page;
    public String total;
    public List<T> data;
}
