/*
 * A back callback paired with its optional owner, compared as a value.
 */
package app.main

import androidx.lifecycle.LifecycleOwner

import navigationevent.NavigationEventInfo

/**
 * Pairs an [OnBackPressedCallback] with the [LifecycleOwner] it was registered with, if any.
 */
class OnBackPressedCallbackInfo(
    val owner: LifecycleOwner?,
    val callback: OnBackPressedCallback
) : NavigationEventInfo() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        // Two infos are equal only when both the callback and the owner are equal.
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the callback hash by 31 and adds the owner's hash, using 0 for a null owner,
        // which is consistent with `equals`.
        val result = callback.hashCode() * 31
        return result + (owner?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
