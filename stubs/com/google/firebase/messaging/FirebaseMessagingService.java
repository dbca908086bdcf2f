// Stand-in for Firebase Cloud Messaging's service, which is not here: no message server delivers to it; a message
// handed to onMessageReceived is all it knows.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
