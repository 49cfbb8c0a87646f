/*
 * Fixed set of four request outcome states for callers to branch on.
 */
package com.torberio.scoop.model;

public enum RequestState {
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    FAILURE,
    UN_AUTHORIZED
}
