/*
 * Handles the reply to an address request for EditAddressActivity. Both outcomes hide the loading
 * indicator, and success also disables the activity's sbDefault control.
 */
package com.symerex.bayin.module.user.view.activity;

import com.symerex.bayin.common.network.BaseObserver;

class EditAddressSubscriber extends BaseObserver<Object> {

    final EditAddressActivity activity;

    EditAddressSubscriber(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object jsonResponse) {
        activity.dismissLoading();
        activity.sbDefault.setEnabled(false);
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.dismissLoading();
    }
}
