/*
 * Holds one page of product comments. The paging numbers are strings, and the entries are listed
 * in commentList.
 */
package com.symerex.bayin.module.school.model;

import java.util.List;

public class CommentListModel {

    public String count;
    public String pageIndex;
    public String pageTotal;
    public List<Comment> commentList;


    /**
     * Comment is an inner non-static class, so creating one directly in code needs an enclosing
     * CommentListModel instance.
     */
    public class Comment {
        public String id;//评论ID
        public String user_id;//用户ID
        public String product_id;//商品ID
        public String avatar_img;//用户头像
        public String name;//用户名
        public String rate_star;//评分
        public String review_content;//评论内容
        public String like_count;//点赞数量
        public String is_like;//是否已点赞
        public String review_date;//评论日期
    }

}
