// Stand-in for the cloud messaging client's request failure.
package com.google.android.gms.cloudmessaging;

public class zzt extends Exception {
    public zzt(String message, Throwable cause) {
        super(message, cause);
    }
}
