/*
 * Fixed set of three login states; a switch over it must handle each one.
 */
package com.torberio.scoop.model;

public enum LoginState {
    FORBIDDEN,
    DEAUTHORIZED_COR,
    BAD_GATEWAY_OR_ERROR
}
