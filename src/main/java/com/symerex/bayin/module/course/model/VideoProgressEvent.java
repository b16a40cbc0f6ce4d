/*
 * Event carrying either a progress value or a finish flag; each constructor sets one field and
 * leaves the other at its default of 0 or false.
 */
package com.symerex.bayin.module.course.model;

public class VideoProgressEvent {
    public long progress;
    public boolean finish;
    public VideoProgressEvent(long progress){
        this.progress=progress;
    }
    public VideoProgressEvent(boolean finish){
        this.finish=finish;
    }
}
