/*
 * Wraps a single PushResultModel, which is set once in the constructor.
 */
package com.symerex.bayin.common.model;

public class GeTuiEvent {

    public PushResultModel resultModel;

    public GeTuiEvent(PushResultModel resultModel) {
        this.resultModel = resultModel;
    }

}
