/*
 * Holds one hot-word name string.
 */
package com.symerex.bayin.module.school.model;

public class SearchHotWordsModel {

    public String hot_words_name;

}
