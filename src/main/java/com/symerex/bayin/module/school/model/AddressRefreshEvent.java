/*
 * Event that carries one address list entry, passed by reference.
 */
package com.symerex.bayin.module.school.model;

import com.symerex.bayin.module.user.model.AddressModel;

public class AddressRefreshEvent {

    public AddressModel.AddressList addressModel;

    public AddressRefreshEvent(AddressModel.AddressList addressModel){
       this.addressModel = addressModel;
    }
}
