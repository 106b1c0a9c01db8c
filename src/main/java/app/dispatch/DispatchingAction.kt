/*
 * Adapts a kind and a target into a function on SerialDescriptorBuilder; every invoke builds a new
 * SwitchFunction(kind, target) and runs it.
 */
package app.dispatch

import serialdescriptors.SerialDescriptorBuilder

/** A descriptor-building action picked by kind; kind 0 adds the polymorphic {type, value} elements like SwitchFunction(0, target). */
class DispatchingAction(
    val kind: Int,
    val target: Any?,
) : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) {
        SwitchFunction(kind, target).invoke(builder)
    }
}
