/*
 * Marker event with no data; VideoDetailActivity handles it by hiding its start button.
 */
package com.symerex.bayin.module.course.model;

public class VideoPlayingEvent {
}
