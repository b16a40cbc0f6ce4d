/*
 * Carries no data; when it is posted, only its type tells it apart.
 */
package com.symerex.bayin.module.school.model;

public class CommentRefreshEvent {
}
