/*
 * Holds a channel's id, alias name and position, all as strings.
 */
package com.symerex.bayin.feature.shop.model;

import java.io.Serializable;

public class ChannelModel implements Serializable {
    public String alias_name;
    public String id;
    public String position;
}
