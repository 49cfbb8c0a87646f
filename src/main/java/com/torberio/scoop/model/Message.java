/*
 * Value holder for one message string, compared, hashed and printed by that string alone. A null
 * message equals another null message and hashes to 0. No constructor or getter exposes the field.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.Intrinsics;

public final class Message {
    private String message;

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Message) {
                Message other = (Message)o;
                if (Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String message = this.message;
        return message != null ? message.hashCode() : 0;
    }

    public String toString() {
        return "Message(message=" + this.message + ")";
    }
}
