/*
 * An empty class with no fields; the type alone is the signal.
 */
package com.symerex.bayin.module.user.model;

public class AuthSuccessEvent {
}
