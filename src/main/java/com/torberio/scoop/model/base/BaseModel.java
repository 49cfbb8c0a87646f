/*
 * Serializable base for models, with a fixed stream version and a private message field.
 */
package com.torberio.scoop.model.base;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1;

    private String message;

}
