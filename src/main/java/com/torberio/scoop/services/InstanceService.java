package com.torberio.scoop.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.UserStore;

public class InstanceService extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String s)
    {
        super.onNewToken( s );

        // Every refreshed FCM token is handed to the session manager, whether or not the user is
        // logged in.
        UserStore.getInstance().registerFcmToken(s);
    }
}
