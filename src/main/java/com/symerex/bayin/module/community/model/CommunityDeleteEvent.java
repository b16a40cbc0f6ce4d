/*
 * Wraps a single id string, set by the constructor, in its own type.
 */
package com.symerex.bayin.module.community.model;

public class CommunityDeleteEvent
{
    public String id;

    public CommunityDeleteEvent(String id)
    {
        this.id = id;
    }
}
