/*
 * Marker event with no data; VideoDetailActivity handles it by reloading the question list for the
 * current video.
 */
package com.symerex.bayin.module.course.model;

public class VideoAddQuestionEvent {

}
