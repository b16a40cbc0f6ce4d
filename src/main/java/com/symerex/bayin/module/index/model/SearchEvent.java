/*
 * Event object that carries a keywords string, set by its constructor, to the home page.
 */
package com.symerex.bayin.module.index.model;

//通知首页 搜索栏选中古今中外的 需要执行的方法
public class SearchEvent {
    public String keywords;
    public SearchEvent(String keywords) {
        this.keywords = keywords;
    }
}
