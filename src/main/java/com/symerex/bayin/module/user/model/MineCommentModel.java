/*
 * An id, a name and a head value, all plain strings with no logic.
 */
package com.symerex.bayin.module.user.model;

/**
 * 评论
 */
public class MineCommentModel {
    public String id;
    public String name;
    public String head;
}
