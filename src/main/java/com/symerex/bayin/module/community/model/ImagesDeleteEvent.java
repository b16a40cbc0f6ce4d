/*
 * Wraps a single int index, set by the constructor, in its own type.
 */
package com.symerex.bayin.module.community.model;

public class ImagesDeleteEvent {

    public int index;

    public ImagesDeleteEvent(int index) {
        this.index = index;
    }
}
