/*
 * Holds a value in an AtomicReference and notifies observers, with a version counter and a
 * dispatching flag guarded by lock. setValue raises the version, and only the thread that finds no
 * dispatch running walks the observer set, repeating until the version stops changing. observe
 * swaps in a fresh wrapper per observer and sends it an immediate update, while removeObserver
 * clears it from both collections. isSameItem and createRequest read the same fields as other
 * types.
 */
package app.state.live

import checks.Require
import collection.ObjectVector
import com.google.common.util.concurrent.ListenableFuture
import features.ApiFeature
import futures.FailedFuture
import futures.FutureValues
import holder.CallbackHolder
import modifier.ModifierElement
import observable.ErrorValue
import observable.ObservableSource
import observable.ObserverWrapper
import observable.ValueObserver
import registration.CallbackKey
import registration.ClientCall
import registration.RegisterAction

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Observable value holder. The same fields also back the item comparison in [isSameItem]
 * and the registration built by [createRequest].
 */
@Suppress("UNCHECKED_CAST")
class ObservableValue() : ObservableSource {
    @JvmField var lock: Any? = null
    @JvmField var version: Int = 0
    @JvmField var dispatching: Boolean = false
    @JvmField var observerMap: Any? = null
    @JvmField var observers: Any? = null
    @JvmField var value: Any? = null

    /**
     * setValue, observe, removeObserver and fetch need this constructor; the no-argument one
     * leaves lock null, and lock!! would throw.
     */
    constructor(value: Any?) : this() {
        lock = Any()
        version = 0
        dispatching = false
        observerMap = HashMap<Any?, Any?>()
        observers = CopyOnWriteArraySet<Any?>()
        this.value = AtomicReference<Any?>(value)
    }

    /**
     * version is an offset into both vectors. Example: version 2 and old position 0 read old
     * content[2]. Items match when equal or of the same runtime class.
     */
    fun isSameItem(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldSnapshot = this.value as ObjectVector
        val offset = this.version
        val oldItem = oldSnapshot.content[oldItemPosition + offset] as ModifierElement?
        val newItem = (observerMap as ObjectVector).content[offset + newItemPosition] as ModifierElement?
        return oldItem == newItem || oldItem!!.javaClass == newItem!!.javaClass
    }

    /**
     * Checks the register, unregister and holder fields and the holder's key before building the
     * request from them.
     */
    fun createRequest(): androidx.recyclerview.widget.p_2 {
        Require.argument((lock as ClientCall?) != null, "Must set register function")
        Require.argument((value as ClientCall?) != null, "Must set unregister function")
        Require.argument((observerMap as CallbackHolder?) != null, "Must set holder")
        val key = (observerMap as CallbackHolder).key as CallbackKey?
        Require.notNull(key, "Key must not be null")
        return androidx.recyclerview.widget.p_2(
            RegisterAction(this, observerMap as CallbackHolder, observers as Array<ApiFeature>?, dispatching, version),
            false,
            androidx.recyclerview.widget.p_2(25, this, key),
            22
        )
    }

    /**
     * Called with the lock held by removeObserver and observe. The wrapper's active flag is
     * cleared before it leaves the set; an unknown observer changes nothing.
     */
    fun detachObserver(observer: ValueObserver?) {
        val wrapper = (observerMap as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
        if (wrapper != null) {
            wrapper.active.set(false)
            (observers as CopyOnWriteArraySet<Any?>).remove(wrapper)
        }
    }

    fun setValue(value: Any?) {
        var version: Int
        var observers: Iterator<*>
        synchronized(lock!!) {
            // The new value is stored even when equal, but an equal value raises no version and
            // notifies no one.
            if ((this.value as AtomicReference<Any?>).getAndSet(value) == value) {
                return
            }
            version = this.version + 1
            this.version = version
            // Another thread is already dispatching; the raised version makes its loop run once
            // more.
            if (dispatching) {
                return
            }
            dispatching = true
            observers = (this.observers as CopyOnWriteArraySet<Any?>).iterator()
        }

        // Keep notifying until no newer value arrived during the last pass.
        while (true) {
            // Observers are notified outside the lock; the set's snapshot iterator tolerates
            // concurrent observe and remove calls.
            if (observers.hasNext()) {
                (observers.next() as ObserverWrapper).update(version)
                continue
            }
            synchronized(lock!!) {
                // Example: a pass sends version 3 while another thread sets version 4; the check
                // fails, so a new pass sends 4.
                if (this.version == version) {
                    dispatching = false
                    return
                }
                observers = (this.observers as CopyOnWriteArraySet<Any?>).iterator()
                version = this.version
            }
        }
    }

    override fun removeObserver(observer: ValueObserver?) {
        synchronized(lock!!) {
            detachObserver(observer)
        }
    }

    override fun fetch(): ListenableFuture<*> {
        val currentValue = (value as AtomicReference<*>).get()
        // A stored ErrorValue becomes a failed future carrying its error; any other value
        // completes at once.
        if (currentValue is ErrorValue) {
            return FailedFuture(1, currentValue.error)
        }
        return FutureValues.immediate(currentValue)
    }

    override fun observe(executor: Executor, observer: ValueObserver?) {
        val wrapper: ObserverWrapper
        synchronized(lock!!) {
            // Re-observing replaces the earlier wrapper, so each observer holds at most one
            // registration.
            detachObserver(observer)
            wrapper = ObserverWrapper(value as AtomicReference<Any?>, executor, observer)
            (observerMap as HashMap<Any?, Any?>).put(observer, wrapper)
            (observers as CopyOnWriteArraySet<Any?>).add(wrapper)
        }
        // The first update runs outside the lock, giving the new observer the current value
        // without waiting for setValue.
        wrapper.update(0)
    }
}
