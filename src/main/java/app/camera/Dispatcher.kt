/*
 * Implements one class whose integer type, fixed by the constructor, picks the role each instance
 * plays, with primary and secondary holding that role's state. The roles are a relay of
 * single-value results to an observer, with optional mapping or side effects; camera2 manager and
 * capture-session calls that pair each callback with an executor; a linked queue with one
 * consumer; a chain that runs async tasks one after another; and Bluetooth SCO audio routing.
 * Every member casts primary and secondary without checks. It must therefore only be called on an
 * instance built for a matching type, or a ClassCastException follows. The companion walks a tree
 * of layout nodes recursively.
 */
package app.camera

import A.F_2
import A.G_2
import A1.H_2
import A1.M_2

import B5.k6_2
import B5.u5_2

import C5.K4_2

import G6.I_2
import G6.J_2
import G6.K_2
import G6.L_2
import G6.T_2
import G6.U
import G6.W_2
import G6.j0_2
import G6.k0_2
import G6.l0_2

import P0.p0_2

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk

import com.google.common.util.concurrent.ListenableFuture
import com.signify.hue.flutterreactiveble.ble.ReactiveBleClient
import com.signify.hue.flutterreactiveble.ble.RequestConnectionPrioritySuccess

import io.flutter.plugin.common.MethodChannel
import io.reactivex.exceptions.CompositeException

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

import s0.w0_2

/**
 * Multi-purpose holder; what [primary] and [secondary] hold and how each member behaves
 * depends on [type].
 */
@Suppress("UNCHECKED_CAST")
class Dispatcher : r9.b_2, r9.r_2<Any?>, G6.B_2<Any?>, y9.f_2<Any?> {

    /**
     * Set once in a constructor; overridden methods switch on it to decide which slot holds the
     * downstream observer or helper, and toString uses it for types 9 and 25.
     */
    @JvmField
    val type: Int

    /**
     * For relay types this is usually the downstream observer. For camera types it is the
     * CameraManager or CameraCaptureSession, and for type 27 the producer end of the queue.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Used where the caller supplies both slots directly; submitAsync builds type 25 this way with
     * the L_2 state in primary and the callable in secondary, which call() and toString() then
     * read.
     */
    constructor(type: Int, primary: Any?, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    constructor(type: Int, set: Boolean) {
        this.type = type
    }

    /**
     * Observer goes to primary and source to secondary, the layout that b() and onError() expect
     * for the plain forwarding types.
     */
    constructor(source: r9.q_2<*>, observer: r9.r_2<*>, type: Int) {
        this.type = type
        secondary = source
        primary = observer
    }

    constructor(primary: G_2) {
        type = 14
        secondary = k6_2()
        this.primary = primary
        K4_2.a()
    }

    /**
     * Type 19 keeps only the context; startBluetoothRouting later creates its receiver in
     * secondary. Any other type builds a k5.b_2 client with "mlkit:vision" options and keeps an
     * AtomicLong starting at -1 in secondary.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            19 -> {
                primary = context
            }
            else -> {
                secondary = AtomicLong(-1L)
                val options = i5.r_2("mlkit:vision")
                val availability = g5.d_2.c
                primary = k5.b_2(context, null, k5.b_2.j, options, availability)
            }
        }
    }

    /**
     * Type 18 wraps the channel in A.l_2 plus a second A.l_2 that refers back to this object;
     * other types keep a Handler on the main looper next to the channel, so posted work runs on
     * the main thread.
     */
    constructor(channel: MethodChannel, type: Int) {
        this.type = type
        when (type) {
            18 -> {
                primary = A.l_2(channel)
                secondary = A.l_2(21, this)
            }
            else -> {
                primary = Handler(Looper.getMainLooper())
                secondary = channel
            }
        }
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            8 -> {
                primary = R0.e_2(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any?>()
            }
            24 -> {
                primary = ReentrantLock()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            26 -> {
                primary = AtomicReference<Any?>(W_2.w)
                secondary = G_2(10, false)
            }
            27 -> {
                // Linked queue: producer and consumer both start at the same empty node
                val producer = AtomicReference<G9.a_2<Any?>>()
                primary = producer
                val consumer = AtomicReference<G9.a_2<Any?>>()
                secondary = consumer
                val node = G9.a_2<Any?>()
                // The consumer end is set before the producer end; both end up on one empty
                // sentinel, so isEmpty() is true and poll() returns null until offer() links a
                // node.
                consumer.lazySet(node)
                producer.getAndSet(node)
            }
            else -> {
                primary = R0.e_2(arrayOfNulls<M_2>(16))
            }
        }
    }

    /**
     * Type 3 wraps value through P0.A_2.u and stores it in secondary; getState() reads it back
     * through p0_2.value.
     */
    constructor(node: M_2, value: y1.M_2) {
        type = 3
        primary = node
        secondary = P0.A_2.u(value)
    }

    /**
     * Type 1: compat.a is passed as the handler argument to every capture call on the session.
     */
    constructor(session: CameraCaptureSession, compat: A.n) {
        type = 1
        primary = session
        secondary = compat
    }

    /**
     * Type 2: the compat's map a caches availability-callback wrappers, and its b is passed as the
     * handler to CameraManager calls.
     */
    constructor(context: Context, compat: F_2) {
        type = 2
        primary = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        secondary = compat
    }

    constructor(cameraId: String) {
        type = 16
        primary = C.b_2.a.d(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        secondary = B6.g_2(cameraId, 1)
    }

    /**
     * Type 0: the InputMethodManager is resolved by A1.L_2 on first use; LazyThreadSafetyMode.NONE
     * does no locking, so the first access must not race between threads.
     */
    constructor(view: View) {
        type = 0
        primary = view
        secondary = lazy(LazyThreadSafetyMode.NONE, A1.L_2(11, this))
    }

    /**
     * Type 9 converts both insets bounds once with r2.b_2.c; toString prints them as lower and
     * upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        type = 9
        primary = r2.b_2.c(bounds.lowerBound)
        secondary = r2.b_2.c(bounds.upperBound)
    }

    constructor(owner: I0.C_2) {
        type = 29
        secondary = owner
        primary = I0.B_2(owner)
    }

    /**
     * Type 6 passes completion on to the object in secondary. All other types run
     * ReactiveBleClient.t with the string held in the holder's w field and end with exactly one
     * onSuccess or onError on primary.
     */
    override fun a() {
        when (type) {
            6 -> {
                (secondary as r9.b_2).a()
                return
            }
            else -> {
                val observer = primary as r9.r_2<Any?>
                val holder = (secondary as A9.h_2).x as D3.h_2
                val success: RequestConnectionPrioritySuccess?
                try {
                    success = ReactiveBleClient.t(holder.w as String)
                } catch (e: Throwable) {
                    // The throwable is passed to u5_2.c before the observer gets it as an error.
                    u5_2.c(e)
                    observer.onError(e)
                    return
                }
                // A null result is turned into a NullPointerException error, so the observer never
                // gets null in onSuccess.
                if (success == null) {
                    observer.onError(NullPointerException("The value supplied is null"))
                } else {
                    observer.onSuccess(success)
                }
                return
            }
        }
    }

    /**
     * Types 6 and 22 hand the disposable to w9.c_2.c on the A9.a_2 in primary, and type 15 to
     * w9.c_2.g on secondary; every other type forwards it to the observer in primary.
     */
    override fun b(disposable: t9.c_2) {
        when (type) {
            6 -> {
                w9.c_2.c(primary as A9.a_2, disposable)
            }
            7 -> (primary as r9.r_2<Any?>).b(disposable)
            15 -> {
                w9.c_2.g(secondary as A9.a_2, disposable)
            }
            20 -> (primary as r9.r_2<Any?>).b(disposable)
            21 -> (primary as r9.r_2<Any?>).b(disposable)
            22 -> {
                w9.c_2.c(primary as A9.a_2, disposable)
            }
            else -> (primary as r9.r_2<Any?>).b(disposable)
        }
    }

    @Throws(CameraAccessException::class)
    fun captureBurst(
        list: List<CaptureRequest>,
        executor: P.j_2,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        // Pairs the caller's callback with its executor; the returned int is the sequence id from
        // the session.
        val wrapper = A.h_2(executor, callback)
        val compat = secondary as A.n
        return (primary as CameraCaptureSession).captureBurst(list, wrapper, compat.a)
    }

    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<Any?> {
        val state = primary as L_2
        // The compare-and-set lets the callable run only for the caller that moves the state from
        // NOT_RUN to STARTED. Later calls get U.C when it is set, or else a new U, and the
        // callable does not run again.
        if (!state.compareAndSet(K_2.NOT_RUN, K_2.STARTED)) {
            // The task has already left the NOT_RUN state
            val immediate = U.C
            if (immediate != null) {
                return immediate as ListenableFuture<Any?>
            }
            return U()
        }
        return (secondary as G6.B_2<Any?>).call()
    }

    override fun clear() {
        // Drains the queue by polling; the loop ends when poll() finds nothing or the queue is
        // empty after a removal.
        while (poll() != null && !isEmpty()) {
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            return (primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            // Access failures reach callers only as the compat exception type.
            throw CameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getEmptySet(): Set<Any?> {
        return Collections.EMPTY_SET
    }

    fun getInputMethodManager(): InputMethodManager {
        // The first call triggers the lazy lookup set up in the view constructor; later calls
        // reuse the same manager.
        return (secondary as Lazy<*>).value as InputMethodManager
    }

    fun getState(): y1.M_2 {
        return (secondary as p0_2<*>).value as y1.M_2
    }

    override fun isEmpty(): Boolean {
        // Empty means the consumer's current node is the node most recently swapped in by offer();
        // right after construction both refer to the sentinel.
        return (secondary as AtomicReference<*>).get() === (primary as AtomicReference<*>).get()
    }

    /**
     * Routes audio input to a Bluetooth SCO device when [device] asks for it, then calls [onDone]
     * (on older APIs, once SCO has been started).
     */
    fun startBluetoothRouting(device: H7.d_2, onDone: Function0<*>) {
        // When device.k is false, no routing is attempted and onDone runs at once.
        if (!device.k) {
            onDone.invoke()
            return
        }
        val selected = device.e
        // A selected device that is not SCO tears down any earlier routing before onDone runs.
        if (selected != null && selected.type != AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
            stopBluetoothRouting()
            onDone.invoke()
            return
        }
        // The receiver is built only once; when secondary already holds one, the code skips setup
        // and runs onDone at the end.
        if (secondary == null) {
            val receiver = D7.b_2(primary as Context)
            secondary = receiver
            // onDone is wrapped in A.l_2 and kept as receiver.d; the plain callback read from
            // listener.w is what this method invokes.
            val listener = A.l_2(22, onDone)
            val callback = listener.w as Function0<*>
            receiver.a.registerReceiver(receiver, receiver.b)
            // g records that the receiver is registered, so stopBluetoothRouting unregisters it
            // only once.
            receiver.g = true
            receiver.d = listener
            val deviceCallback = D7.a_2(receiver)
            receiver.f = deviceCallback
            val audioManager = receiver.c
            audioManager.registerAudioDeviceCallback(deviceCallback, null)
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            // Skip telephony (18), remote submix (25) and echo reference (28) sources
            val sources = devices.asIterable().filter {
                it.isSource && it.type != 18 && it.type != 25 && it.type != 28
            }
            val found = receiver.e
            found.addAll(sources)
            if (!found.isEmpty()) {
                // Searches the collected inputs for an SCO device; if none exists, the callback
                // runs and setup ends.
                val iterator = found.iterator()
                do {
                    if (!iterator.hasNext()) {
                        callback.invoke()
                        return
                    }
                } while (iterator.next().type != AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
                // If SCO is not available off call, control leaves this block and the callback
                // runs near the end of the method.
                if (audioManager.isBluetoothScoAvailableOffCall) {
                    if (audioManager.isBluetoothScoAvailableOffCall) {
                        // On API 31 and above, the first SCO communication device found is
                        // selected; receiver.h is set and the callback runs even when none
                        // matches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            for (available in audioManager.availableCommunicationDevices) {
                                if (available.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                                    audioManager.setCommunicationDevice(available)
                                    receiver.h = true
                                    callback.invoke()
                                    return
                                }
                            }
                            receiver.h = true
                            callback.invoke()
                            return
                        }
                        // On older APIs, startBluetoothSco only starts the connection, and this
                        // method returns without calling the callback.
                        if (!audioManager.isBluetoothScoOn) {
                            audioManager.startBluetoothSco()
                        }
                    }
                    return
                }
            }
            callback.invoke()
            return
        }
        onDone.invoke()
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        // The StateCallback is paired with the executor by A.t_2, and compat.b is passed as the
        // handler.
        val wrapper = A.t_2(executor, callback)
        val compat = secondary as F_2
        try {
            (primary as CameraManager).openCamera(cameraId, wrapper, compat.b)
            return
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat(e)
        }
    }

    fun registerAvailabilityCallback(executor: Executor?, callback: CameraManager.AvailabilityCallback) {
        // A null executor is rejected before any state changes.
        if (executor == null) {
            throw IllegalArgumentException("executor was null")
        }
        val compat = secondary as F_2
        // One wrapper is cached per callback under the map's lock, so registering the same
        // callback twice reuses it and unregisterAvailabilityCallback can look it up.
        val wrapper = synchronized(compat.a) {
            var existing = compat.a.get(callback) as A.A_2?
            if (existing == null) {
                existing = A.A_2(executor, callback)
                compat.a.put(callback, existing)
            }
            existing
        }
        (primary as CameraManager).registerAvailabilityCallback(wrapper, compat.b)
    }

    @Throws(CameraAccessException::class)
    fun setRepeatingBurst(
        list: List<CaptureRequest>,
        executor: P.j_2,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        // Same wrapping as captureBurst; the burst repeats until the session replaces or stops it.
        val wrapper = A.h_2(executor, callback)
        val compat = secondary as A.n
        return (primary as CameraCaptureSession).setRepeatingBurst(list, wrapper, compat.a)
    }

    fun setRepeatingRequest(
        request: CaptureRequest,
        executor: P.j_2,
        callback: CameraCaptureSession.CaptureCallback
    ): Int {
        // Same wrapping as captureBurst, for one repeating request.
        val wrapper = A.h_2(executor, callback)
        val compat = secondary as A.n
        return (primary as CameraCaptureSession).setRepeatingRequest(request, wrapper, compat.a)
    }

    /**
     * Undoes startBluetoothRouting: it clears the communication device, or on older APIs stops SCO
     * if it is on; it then drops callbacks, unregisters the receiver and clears secondary so the
     * next start builds a new one.
     */
    fun stopBluetoothRouting() {
        val receiver = secondary as D7.b_2?
        if (receiver != null) {
            val audioManager = receiver.c
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                audioManager.clearCommunicationDevice()
            } else if (audioManager.isBluetoothScoOn) {
                audioManager.stopBluetoothSco()
            }
            val deviceCallback = receiver.f
            if (deviceCallback != null) {
                audioManager.unregisterAudioDeviceCallback(deviceCallback)
                receiver.f = null
            }
            receiver.d = null
            receiver.h = false
            if (receiver.g) {
                receiver.a.unregisterReceiver(receiver)
                receiver.g = false
            }
        }
        secondary = null
    }

    override fun offer(value: Any?): Boolean {
        // Null is rejected because poll() returns null to mean empty.
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = G9.a_2<Any?>()
        // The value is set before the node is published, so a consumer that reaches the node sees
        // its value.
        node.v = value
        (primary as AtomicReference<G9.a_2<Any?>>).getAndSet(node).lazySet(node)
        return true
    }

    override fun onError(e: Throwable) {
        var error = e
        when (type) {
            6 -> (secondary as r9.b_2).onError(error)
            7 -> (primary as r9.r_2<Any?>).onError(error)
            15 -> (primary as r9.r_2<Any?>).onError(error)
            // Type 20 first gives the error to the consumer held in the holder's x field. If that
            // consumer throws, both throwables reach the observer together as a
            // CompositeException.
            20 -> {
                try {
                    ((secondary as A9.h_2).x as w0_2).accept(error)
                } catch (t: Throwable) {
                    u5_2.c(t)
                    error = CompositeException(error, t)
                }
                (primary as r9.r_2<Any?>).onError(error)
            }
            21 -> (primary as r9.r_2<Any?>).onError(error)
            22 -> (secondary as r9.r_2<Any?>).onError(error)
            else -> (primary as r9.r_2<Any?>).onError(error)
        }
    }

    override fun onSuccess(value: Any?) {
        when (type) {
            15 -> (primary as r9.r_2<Any?>).onSuccess(value)
            20 -> (primary as r9.r_2<Any?>).onSuccess(value)
            // Type 21 runs the consumer on the value first; if it throws, the observer gets the
            // error in place of the value.
            21 -> {
                val observer = primary as r9.r_2<Any?>
                try {
                    ((secondary as A9.h_2).x as v9.c_2<Any?>).accept(value)
                } catch (e: Throwable) {
                    u5_2.c(e)
                    observer.onError(e)
                    return
                }
                observer.onSuccess(value)
            }
            22 -> (secondary as r9.r_2<Any?>).onSuccess(value)
            else -> {
                val mapped: Any?
                try {
                    // The default path maps the value with the v9.d_2 in secondary and rejects a
                    // null result through x9.c_2.b; any failure goes through this object's own
                    // onError.
                    mapped = (secondary as v9.d_2<Any?, Any?>).apply(value)
                    x9.c_2.b(mapped, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    u5_2.c(e)
                    onError(e)
                    return
                }
                (primary as r9.r_2<Any?>).onSuccess(mapped)
            }
        }
    }

    /** Queues [callable] to run on [executor] after the previously submitted task has finished. */
    fun submitAsync(callable: G6.B_2<*>, executor: Executor): ListenableFuture<*> {
        // Each task gets its own L_2 state starting at NOT_RUN, with the executor and this object
        // attached, so the type 25 wrapper runs the callable at most once.
        val taskExecutor = L_2(K_2.NOT_RUN)
        taskExecutor.w = executor
        taskExecutor.v = this
        val task = Dispatcher(25, taskExecutor, callable)
        val newFuture = j0_2<Any?>()
        // Swapping in newFuture makes it the tail the next submission waits on. For example, if A
        // is submitted and then B, B's oldFuture is A's newFuture, so B starts only after A.
        val oldFuture = (primary as AtomicReference<ListenableFuture<*>>).getAndSet(newFuture)
        val trustedTask = l0_2<Any?>()
        trustedTask.D = k0_2(trustedTask, task)
        // The trusted task is started when the previous future completes, through the task's L_2
        // state as the executor.
        oldFuture.addListener(trustedTask, taskExecutor)
        val taskFuture = T_2.f(trustedTask)
        val listener = J_2(trustedTask, newFuture, oldFuture, taskFuture, taskExecutor, 0)
        val direct = I_2.INSTANCE
        // The same J_2 listener, holding all the futures involved, is attached to the returned
        // future and to the trusted task with a direct executor.
        taskFuture.addListener(listener, direct)
        trustedTask.addListener(listener, direct)
        return taskFuture
    }

    /**
     * Poll is the single-consumer side; it reads the link out of the consumer's current node.
     */
    override fun poll(): Any? {
        val consumer = secondary as AtomicReference<G9.a_2<Any?>>
        val current: G9.a_2<Any?> = consumer.get()
        val next: G9.a_2<Any?>? = current.get()
        if (next != null) {
            val value = next.v
            // The value is cleared from the node before it becomes the new sentinel, so the queue
            // holds no reference to it.
            next.v = null
            consumer.lazySet(next)
            return value
        }
        // When the consumer lags the producer but no link is visible yet, an element is on its
        // way, so the loop spins instead of reporting empty.
        if (current !== (primary as AtomicReference<*>).get()) {
            // A producer has swapped in a node but not linked it yet
            var linked: G9.a_2<Any?>?
            do {
                linked = current.get()
            } while (linked == null)
            val value = linked.v
            linked.v = null
            consumer.lazySet(linked)
            return value
        }
        // Both ends are on the same node, so the queue is empty.
        return null
    }

    /**
     * Removes the cached wrapper under the map's lock and sets its d flag under the wrapper's own
     * lock c before unregistering. A callback that was never registered gives a null wrapper.
     */
    fun unregisterAvailabilityCallback(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: A.A_2?
        if (callback != null) {
            val compat = secondary as F_2
            wrapper = synchronized(compat.a) {
                compat.a.remove(callback) as A.A_2?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            synchronized(wrapper.c) {
                wrapper.d = true
            }
        }
        (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
    }

    override fun toString(): String {
        // Type 25 shows the wrapped callable's text; types other than 9 and 25 use the default
        // identity string.
        return when (type) {
            9 -> "Bounds{lower=" + (primary as r2.b_2) + " upper=" + (secondary as r2.b_2) + "}"
            25 -> (secondary as G6.B_2<*>).toString()
            else -> super.toString()
        }
    }

    companion object {

        /** Walks [node] and its children, notifying the matching modifier nodes of each idle node. */
        @JvmStatic
        fun dispatchNodeUpdates(node: M_2) {
            if (node.j0 > 0) {
                val state = node.a0.d
                if (state == H_2.Idle && !node.p() && !node.q() && !node.k0 && node.J()) {
                    val head = node.Z.B as b1.p_2
                    // The head's y mask is checked for the 0x100 bit first, so a chain without
                    // that bit is skipped entirely.
                    if ((head.y and 0x100) != 0) {
                        var current: b1.p_2? = head
                        while (current != null) {
                            if ((current.x and 0x100) != 0) {
                                var candidate: b1.p_2? = current
                                var stack: R0.e_2<b1.p_2>? = null
                                while (candidate != null) {
                                    // A1.r_2 nodes are notified via c0 with A1.g_2.v(candidate,
                                    // 256), where 256 is the same 0x100 bit. A1.o_2 nodes carrying
                                    // the bit are descended into.
                                    if (candidate is A1.r_2) {
                                        candidate.c0(A1.g_2.v(candidate, 256))
                                    } else if ((candidate.x and 0x100) != 0 && candidate is A1.o_2) {
                                        var child: b1.p_2? = candidate.K
                                        var count = 0
                                        while (child != null) {
                                            if ((child.x and 0x100) != 0) {
                                                // With exactly one matching child, traversal
                                                // continues straight into it without a stack. Once a
                                                // second match appears, the pending candidate and
                                                // each later match are pushed onto a stack created
                                                // on demand with capacity 16.
                                                if (++count == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = R0.e_2(arrayOfNulls<b1.p_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.b(candidate)
                                                        candidate = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.A
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next candidate from the stack through A1.g_2.f;
                                    // the inner loop ends when that yields null.
                                    candidate = A1.g_2.f(stack)
                                }
                            }
                            // The walk stops at the first node whose y mask lacks the 0x100 bit;
                            // otherwise it moves on to current.A.
                            if ((current.y and 0x100) == 0) {
                                break
                            }
                            current = current.A
                        }
                    }
                }
                node.i0 = false
                val children = node.z()
                val content = children.v
                val size = children.x
                for (i in 0 until size) {
                    dispatchNodeUpdates(content[i] as M_2)
                }
            }
        }
    }
}
