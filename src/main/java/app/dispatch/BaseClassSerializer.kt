package app.dispatch

/** The polymorphic serializer as DispatchingInvoker names it: the same thing as PolymorphicSource. */
typealias BaseClassSerializer = PolymorphicSource
