/*
 * Completes the plugin's waiting Flutter results when the activity launched with request code 4
 * returns. A waiting enable request takes priority and receives whether the result was RESULT_OK.
 * Otherwise a stored method call is re-run through the plugin's onMethodCall on success, or its
 * result gets false. All waiting state lives in plugin fields that this listener reads and clears.
 */
package app.bridge;

import android.app.Activity;
import android.content.Intent;

import io.flutter.Log;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Handles the result of a Bluetooth enable request.
 */
public final class BluetoothEnableListener implements PluginRegistry.ActivityResultListener {
  public final BlePeripheralPlugin plugin;

  public BluetoothEnableListener(BlePeripheralPlugin flutterBlePeripheralPlugin) {
    plugin = flutterBlePeripheralPlugin;
  }

  @Override
  public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other request code returns false, leaving it to other registered listeners.
    switch (requestCode) {
      // Handle Bluetooth enable request result (request code 4)
      case 4:
        try {
          var isEnableIntent = plugin.pendingEnableResult != null;

          // Complete pending enable result
          if (isEnableIntent) {
            plugin.pendingEnableResult.success(resultCode == Activity.RESULT_OK);
            // Cleared so that a later callback cannot reply to the same result twice.
            plugin.pendingEnableResult = null;
            return true;
          }

          // Resume the pending method call, or complete its result
          if (plugin.pendingCallResult != null) {
            if (resultCode == Activity.RESULT_OK && plugin.pendingCall != null) {
              // The stored result is passed along, so the re-run call replies through it.
              plugin.onMethodCall(plugin.pendingCall, plugin.pendingCallResult);
              plugin.pendingCall = null;
            } else {
              plugin.pendingCallResult.success(resultCode == Activity.RESULT_OK);
            }
            plugin.pendingCallResult = null;
          }
          // Request code 4 counts as handled even when nothing was waiting.
          return true;
        } catch (Exception e) {
          Log.e("flutter_ble_peripheral", "Error handling Bluetooth enable result: " + e.getMessage());
          // Reset all state and complete any waiting result with failure
          try {
            // Each failure reply has its own try, so one reply that throws cannot skip the other
            // reply or the resets below.
            if (plugin.pendingEnableResult != null) {
              plugin.pendingEnableResult.success(false);
            }
          } catch (Exception ignored) {}
          try {
            if (plugin.pendingCallResult != null) {
              plugin.pendingCallResult.success(false);
            }
          } catch (Exception ignored) {}
          plugin.pendingEnableResult = null;
          plugin.pendingCallResult = null;
          plugin.pendingCall = null;
          return true;
        }
    }
    return false;
  }
}
