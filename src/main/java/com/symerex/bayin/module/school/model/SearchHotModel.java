/*
 * A keyword and its search count, both strings.
 */
package com.symerex.bayin.module.school.model;

public class SearchHotModel {

    public String keyword;
    public String search_num;

}
