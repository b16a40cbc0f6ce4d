/*
 * Turns each BaseModel into one callback. Code "200" passes data to onSuccess, while any other
 * code, a thrown exception or a stream error calls onFailure.
 */
package com.symerex.bayin.common.network;

import com.symerex.bayin.common.model.BaseModel;
import com.symerex.bayin.common.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseModel> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseModel value) {
        try {
            if (value.code.equals("200")) {
                // The cast to T is unchecked, so a wrong data type, a null code or an exception
                // thrown inside onSuccess reaches the catch and calls onFailure.
                onSuccess((T) value.data);
            } else {
                onFailure(value.code, value.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure("-100", "服务器异常");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // The message depends only on whether the device has any network right now, not on the
        // kind of error.
        if (NetworkUtils.NetworkType.NETWORK_NO == NetworkUtils.getNetworkType()) {
            onFailure("-100", "网络异常");
        } else {
            onFailure("-100", "服务器异常");
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String errorId, String message);

}
