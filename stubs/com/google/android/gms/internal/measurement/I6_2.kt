// Stand-in for a kind-numbered broadcast receiver: kind 1 stores the location service status when the providers change.
package com.google.android.gms.internal.measurement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import model.LocationServiceStatus
import services.LocationServicesStatusWatcher

class I6_2(private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        check(kind == 1) { "Unknown kind: $kind" }
        context.getSharedPreferences("LOCATION_SERVICES_STATUS_PREFS", 0).edit()
            .putInt(LocationServicesStatusWatcher.KEY, LocationServiceStatus.of(context).ordinal).apply()
    }
}
