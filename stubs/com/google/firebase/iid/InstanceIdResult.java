// Stand-in for Firebase Instance ID's InstanceIdResult (see FirebaseInstanceId: no served client fits).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
