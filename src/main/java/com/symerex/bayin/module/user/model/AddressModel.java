/*
 * A serializable list of addresses, each entry a flat set of strings: names, two street lines,
 * region codes and names, coordinates, contact numbers and timestamps. addressList starts as an
 * empty list, not null.
 */
package com.symerex.bayin.module.user.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressModel implements Serializable {

    public List<AddressList> addressList = new ArrayList<>();


    /**
     * An inner, non-static class, so each entry holds a reference to an enclosing AddressModel.
     */
    public class AddressList implements Serializable {
        public String address;
        public String address_id;
        public String customer_id;
        public String first_name;
        public String last_name;
        public String country;
        public String street1;
        public String street2;
        public String city;
        public String state;
        public String zip;
        public String district;
        public String latitude;
        public String longitude;
        public String company;
        public String email;
        public String telephone;
        public String fax;
        /**
         * A string, not a boolean, so callers must compare its text to decide whether an address
         * is the default.
         */
        public String is_default;
        public String created_at;
        public String updated_at;
        public String countryName;
        public String stateName;
    }
}
