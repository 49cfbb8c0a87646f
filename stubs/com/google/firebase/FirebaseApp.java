// Stand-in for Firebase core (com.google.firebase): starting Firebase makes this installation's push
// token and hands it, as com.google.firebase.messaging.NEW_TOKEN, to each of the app's services that
// take com.google.firebase.MESSAGING_EVENT.
package com.google.firebase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

public class FirebaseApp {

    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
            // Unlike Firebase, which needs options from resources, this stub always returns an
            // instance and hands each messaging service the token here.
            Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
            for (ResolveInfo service : services) {
                context.startService(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                        .setComponent(new ComponentName(context, service.serviceInfo.name))
                        .putExtra("token", FirebaseInstanceId.getInstance().getToken()));
            }
        }
        return instance;
    }
}
