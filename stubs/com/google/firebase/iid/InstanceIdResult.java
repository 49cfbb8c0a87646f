// Stand-in for Firebase instance id (com.google.firebase.iid).
package com.google.firebase.iid;

/**
 * Firebase's interface also has getId, absent here.
 */
public interface InstanceIdResult {
    String getToken();
}
