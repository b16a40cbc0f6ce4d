/*
 * Serializable holder for a single thumbnail image string.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;

public class ImageModel implements Serializable {
    public String thumb;
}
