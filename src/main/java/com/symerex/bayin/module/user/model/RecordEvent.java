package com.symerex.bayin.module.user.model;

public class RecordEvent {

    /**
     * 记录
     * 1：资讯
     * 2：预约
     * 3：购买
     * 4：积分
     */

    public int type;

    /**
     * type is stored as given and not checked against the four listed values.
     */
    public RecordEvent(int type) {
        this.type = type;
    }
}
