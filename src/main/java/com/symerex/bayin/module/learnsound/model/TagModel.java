/*
 * Holds a single tag name string.
 */
package com.symerex.bayin.module.learnsound.model;

public class TagModel {
    public String name;
}
