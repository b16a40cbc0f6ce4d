/*
 * Has the same shape as CommunityAttentionEvent: a user id and a fans status id, both set by the
 * constructor.
 */
package com.symerex.bayin.module.community.model;

public class CommunityFansEvent
{
    public String w_userfront_id;
    public String fans_status_id;

    public CommunityFansEvent(String w_userfront_id, String fans_status_id)
    {
        this.w_userfront_id = w_userfront_id;
        this.fans_status_id = fans_status_id;
    }
}
