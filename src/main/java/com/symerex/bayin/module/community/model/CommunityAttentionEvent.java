/*
 * Pairs a user id with a fans status id in one object; the constructor fills both public fields.
 */
package com.symerex.bayin.module.community.model;

public class CommunityAttentionEvent
{
    public String w_userfront_id;
    public String fans_status_id;

    public CommunityAttentionEvent(String w_userfront_id, String fans_status_id)
    {
        this.w_userfront_id = w_userfront_id;
        this.fans_status_id = fans_status_id;
    }
}
