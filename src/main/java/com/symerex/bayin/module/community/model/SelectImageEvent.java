/*
 * Wraps a list of LocalMedia items in its own type, and the constructor keeps the given list
 * reference.
 */
package com.symerex.bayin.module.community.model;

import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import java.util.List;

public class SelectImageEvent
{

    public List<LocalMedia> localMedia;

    public SelectImageEvent(List<LocalMedia> localMedia)
    {
        this.localMedia = localMedia;
    }
}
