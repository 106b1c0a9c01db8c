package app.dispatch

import kotlin.reflect.KClass

/** A polymorphic serializer's source: the base class and its annotations; DispatchingInvoker(0, this) gives its descriptor. */
open class PolymorphicSource(
    val baseClass: KClass<*>,
    val annotations: List<Annotation> = emptyList(),
)
