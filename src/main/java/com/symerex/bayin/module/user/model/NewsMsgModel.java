/*
 * A serializable message record with a flat set of string fields. They cover images, text, type
 * and push ids, read state and links to other records.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;

/**
 * 消息model
 */
public class NewsMsgModel implements Serializable {

    public String id;
    public String logo_img;
    public String image_img;
    public String banner_img;
    public String image;
    public String content;
    public String sort;
    public String is_used;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String titlesub;
    public String intro;
    public String title;
    public String messagestype_id;
    public String gourl;
    public String read_time;
    public String pushtype_id;
    public String p_pushtemplatetype_id;
    /**
     * is_read is a string, not a boolean, so callers must compare its text.
     */
    public String is_read;
    public String record_id;
    public String userfront_id;
    public String table_id;
    /**
     * params is kept as one raw string; nothing here splits or decodes it.
     */
    public String params;
    public String s_id;
    public String l_id;
    public String s_content;
    public String p_intro;
}
