/*
 * Passes each new Firebase messaging token to the user store after the base class has handled it.
 */
package com.torberio.scoop.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.UserStore;

public class InstanceService extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String token)
    {
        super.onNewToken( token );

        UserStore.getInstance().registerFcmToken(token);
    }
}
