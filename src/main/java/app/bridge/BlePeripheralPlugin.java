/*
 * Exposes a Bluetooth LE peripheral to Dart through one method channel and one state event
 * channel, both registered on engine attach, while activity attach registers a
 * BluetoothEnableListener for activity results. onMethodCall looks up the adapter on every call.
 * enableBluetooth answers true at once when Bluetooth is on; otherwise it starts the system enable
 * request and parks the result in pendingEnableResult. startAdvertising with the adapter off parks
 * both the call and its result for a later re-run. Peripheral states reach Dart as DispatchTask
 * kind 5, posted on the main looper.
 */
package app.bridge;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import peripheral.StateEventStream;
import state.PeripheralState;

/**
 * The BLE peripheral plugin's start: the engine attaches it; it enables Bluetooth and advertises.
 */
public final class BlePeripheralPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {
  public static final String METHOD_CHANNEL = "app/ble_peripheral/methods";
  public static final String STATE_CHANNEL = "app/ble_peripheral/state";
  public static final String ENABLE_BLUETOOTH = "enableBluetooth";
  public static final String START_ADVERTISING = "startAdvertising";
  public static final String STOP_ADVERTISING = "stopAdvertising";

  /**
   * Public because the BluetoothEnableListener built with this plugin answers and clears these;
   * after a failed answer the tests find all three set to null.
   */
  public MethodChannel.Result pendingEnableResult;
  public MethodChannel.Result pendingCallResult;
  /**
   * Matched by identity in onMethodCall, so only this exact MethodCall object counts as the re-run
   * of a parked start.
   */
  public MethodCall pendingCall;

  private final StateEventStream stateStream = new StateEventStream();
  /**
   * States are posted through the main looper because Flutter event sinks must be used on the
   * platform thread, whichever thread calls postState.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Context context;
  private MethodChannel methodChannel;
  private EventChannel stateChannel;
  private Activity activity;
  private ActivityPluginBinding activityBinding;
  private BluetoothEnableListener enableListener;

  private final AdvertisingSetCallback advertisingCallback = new AdvertisingSetCallback() {
    @Override
    public void onAdvertisingSetStarted(AdvertisingSet set, int txPower, int status) {
      // Any start status other than ADVERTISE_SUCCESS reports IDLE. The same callback object is
      // what stopAdvertisingSet uses to find the set to stop.
      postState(status == ADVERTISE_SUCCESS ? PeripheralState.ADVERTISING : PeripheralState.IDLE);
    }
  };

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    context = binding.getApplicationContext();
    methodChannel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL);
    methodChannel.setMethodCallHandler(this);
    stateChannel = new EventChannel(binding.getBinaryMessenger(), STATE_CHANNEL);
    stateChannel.setStreamHandler(stateStream);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    methodChannel.setMethodCallHandler(null);
    stateChannel.setStreamHandler(null);
    // This runs before context is cleared because advertiser() reaches the system service through
    // context.
    BluetoothLeAdvertiser advertiser = advertiser();
    if (advertiser != null) {
      advertiser.stopAdvertisingSet(advertisingCallback);
    }
    context = null;
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    activity = binding.getActivity();
    activityBinding = binding;
    // A fresh listener is made on each attach. Config changes pass through onDetachedFromActivity
    // first, so the previous listener is removed before this one is added.
    enableListener = new BluetoothEnableListener(this);
    binding.addActivityResultListener(enableListener);
  }

  @Override
  public void onDetachedFromActivity() {
    if (activityBinding != null) {
      activityBinding.removeActivityResultListener(enableListener);
    }
    activityBinding = null;
    enableListener = null;
    activity = null;
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    onAttachedToActivity(binding);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // context is set only between engine attach and engine detach, so a call outside that window
    // fails here.
    BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
    switch (call.method) {
      case ENABLE_BLUETOOTH:
        if (adapter.isEnabled()) {
          result.success(true);
        } else if (requestEnable(result)) {
          // The result is parked only when requestEnable started the system dialog; a false return
          // means it has already answered NO_ACTIVITY.
          pendingEnableResult = result;
        }
        return;
      case START_ADVERTISING:
        if (adapter.isEnabled()) {
          startAdvertising((Map<?, ?>) call.arguments, result);
        } else if (call == pendingCall) {
          // The re-run after an enable result finds Bluetooth still off.
          result.success(false);
        } else if (requestEnable(result)) {
          // POWERED_OFF is posted before parking, so Dart sees it ahead of the ADVERTISING state
          // that the re-run start later produces.
          postState(PeripheralState.POWERED_OFF);
          pendingCall = call;
          pendingCallResult = result;
        }
        return;
      case STOP_ADVERTISING:
        BluetoothLeAdvertiser advertiser = advertiser();
        if (advertiser != null) {
          advertiser.stopAdvertisingSet(advertisingCallback);
        }
        postState(PeripheralState.IDLE);
        result.success(null);
        return;
      default:
        result.notImplemented();
    }
  }

  private boolean requestEnable(MethodChannel.Result result) {
    if (activity == null) {
      result.error("NO_ACTIVITY", "Enabling Bluetooth needs an attached activity", null);
      return false;
    }
    // Request code 4 is the one the enable listener claims; results under other codes are left to
    // other listeners.
    activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 4);
    return true;
  }

  /**
   * Answers true as soon as the set is requested. Whether advertising actually started arrives
   * later on the state stream through advertisingCallback.
   */
  private void startAdvertising(Map<?, ?> arguments, MethodChannel.Result result) {
    BluetoothLeAdvertiser advertiser = advertiser();
    if (advertiser == null) {
      result.error("UNSUPPORTED", "This device cannot advertise", null);
      return;
    }
    AdvertisingSetParameters.Builder parameters = new AdvertisingSetParameters.Builder();
    PluginHelpers.setConnectable(parameters, flag(arguments, "connectable"));
    PluginHelpers.setIncludeTxPower(parameters, flag(arguments, "includeTxPower"));
    PluginHelpers.setAnonymous(parameters, flag(arguments, "anonymous"));
    AdvertiseData.Builder data = new AdvertiseData.Builder();
    // A null arguments map or a missing serviceUuid advertises no service UUID. A present value
    // must be a UUID string, or the cast or ParcelUuid.fromString throws.
    Object uuid = arguments == null ? null : arguments.get("serviceUuid");
    if (uuid != null) {
      data.addServiceUuid(ParcelUuid.fromString((String) uuid));
    }
    advertiser.startAdvertisingSet(parameters.build(), data.build(), null, null, null, advertisingCallback);
    result.success(true);
  }

  private static boolean flag(Map<?, ?> arguments, String key) {
    // Only a real Boolean true counts, so a missing key, null and the string "true" all give
    // false.
    return arguments != null && Boolean.TRUE.equals(arguments.get(key));
  }

  private BluetoothLeAdvertiser advertiser() {
    // getBluetoothLeAdvertiser returns null when the device cannot advertise or Bluetooth is off,
    // which is why every caller checks for null.
    return context.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeAdvertiser();
  }

  private void postState(PeripheralState state) {
    mainHandler.post(new DispatchTask(5, stateStream, state));
  }
}
