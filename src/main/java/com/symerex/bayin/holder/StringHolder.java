/*
 * Holds one String in a public field that callers may read or reassign in place.
 */
package com.symerex.bayin.holder;

public class StringHolder {

    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
