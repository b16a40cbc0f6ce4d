/*
 * Carries one int type, set in the constructor, naming the task action.
 */
package com.symerex.bayin.module.user.model;

public class TaskActionEvent {

    /**
     * type=2 签到
     */

    public int type;

    public TaskActionEvent(int type) {
        this.type = type;
    }
}
