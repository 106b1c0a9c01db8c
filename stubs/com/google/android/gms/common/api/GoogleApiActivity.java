// Stand-in for the services library's resolution activity.
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
    public static int w;
}
