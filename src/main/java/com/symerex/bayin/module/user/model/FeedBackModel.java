/*
 * A feedback choice: a type id, its content, and a selection flag, all set in the constructor.
 */
package com.symerex.bayin.module.user.model;

/**
 * 反馈
 */
public class FeedBackModel {
    public String feedback_type_id;
    public String content;
    /**
     * A public field that is not final, so a list can toggle it after construction.
     */
    public boolean isSelect;

    public FeedBackModel(String feedback_type_id, String content, boolean isSelect) {
        this.feedback_type_id = feedback_type_id;
        this.content = content;
        this.isSelect = isSelect;
    }
}
