/*
 * update calls every observer with this state, iterating over a copy so an observer may add or
 * remove observers during the call. A Session pairs a volatile active flag with atomic stop and
 * close requests.
 */
package app.maps.parcel

import com.stripe.hcaptcha.HCaptchaException
import java.util.concurrent.atomic.AtomicBoolean

/** The state of a captcha verification: its running session and the last error, published to observers on update(). */
class CaptchaState(
    var session: Session? = null,
) {
    var exception: HCaptchaException? = null
    val observers = ArrayList<(CaptchaState) -> Unit>()

    fun update() {
        observers.toList().forEach { it(this) }
    }

    class Session(
        @Volatile var active: Boolean,
    ) {
        val stopRequested = AtomicBoolean()
        val closeRequested = AtomicBoolean()

        fun isActive(): Boolean = active
    }
}
