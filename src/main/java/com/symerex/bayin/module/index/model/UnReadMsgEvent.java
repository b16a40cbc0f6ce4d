/*
 * Event object that carries one PushResultModel, set by its constructor.
 */
package com.symerex.bayin.module.index.model;

import com.symerex.bayin.common.model.PushResultModel;

public class UnReadMsgEvent {
    public PushResultModel model;
    public UnReadMsgEvent(PushResultModel model) {
        this.model = model;
    }
}
