/*
 * Shared helpers for the lambda tests. TestOwner is a lifecycle whose events the test sends by
 * hand, and valueOf makes an argument that fits a parameter type. checkScreen reads the target
 * method's parameter types by reflection, fills all but the last three with valueOf, invokes the
 * lambda, and checks the single screen the composer recorded.
 */
package ui.compose.lambdas

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.OnBackPressedDispatcher
import com.stripe.android.financialconnections.presentation.Async
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import runtime.ComposerHandle

/** A lifecycle the test drives by hand. */
class TestOwner : LifecycleOwner {
    private val observers = mutableListOf<LifecycleEventObserver>()
    /**
     * The state is always RESUMED, and observers are cast to LifecycleEventObserver, so adding any
     * other kind of observer throws ClassCastException.
     */
    override val lifecycle = object : Lifecycle() {
        override val currentState get() = State.RESUMED
        override fun addObserver(observer: LifecycleObserver) { observers += observer as LifecycleEventObserver }
        override fun removeObserver(observer: LifecycleObserver) { observers -= observer as LifecycleEventObserver }
    }
    /**
     * Iterates over a copy, so an observer may remove itself while events are being dispatched.
     */
    fun send(event: Lifecycle.Event) = observers.toList().forEach { it.onStateChanged(this, event) }
}

/** A distinct value that passes a cast to [type], or null where none can be made. */
fun valueOf(type: Class<*>, i: Int): Any? = when {
    type == String::class.java -> "s$i"
    type == Throwable::class.java -> Throwable("t$i")
    type == Async::class.java -> object : Async<Any?>() {}
    type == OnBackPressedDispatcher::class.java -> OnBackPressedDispatcher {}
    // equals compares by identity and every other method returns null, so each proxy equals only
    // itself.
    type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a -> if (m.name == "equals") p === a!![0] else null }
    type.isEnum -> type.enumConstants.firstOrNull()
    Modifier.isAbstract(type.modifiers) -> null
    else -> runCatching { type.declaredConstructors.first().let { it.newInstance(*arrayOfNulls<Any?>(it.parameterCount)) } }.getOrNull()
}

/** Invokes the lambda made from the callee's own parameter types and checks the route and argument order. */
fun checkScreen(callee: String, make: (List<Any?>) -> (Any?, Any?) -> Any?) {
    val cls = Class.forName(callee.substringBeforeLast('.'))
    val name = callee.substringAfterLast('.')
    val types = cls.methods.first { it.name == name }.parameterTypes
    // The last three parameters get no value. Each kept parameter gets a value built from its
    // position, so for example two String parameters become s0 and s1 and stay distinct.
    val args = types.take(types.size - 3).mapIndexed { i, t -> valueOf(t, i) }
    val composer = ComposerHandle()
    assertSame(Unit, make(args).invoke(composer, 0))
    val shown = composer.shown.single()
    assertEquals("${cls.simpleName}.$name", shown.screen)
    // Every caller builds its lambda with 6, so this checks that the changed flags pass through
    // unaltered.
    assertEquals(6, shown.changed)
    assertEquals(args, shown.args)
}
