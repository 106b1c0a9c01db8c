// Stand-in for the serialization library's context descriptor: a descriptor bound to the class it describes.
package descriptors

import kotlin.reflect.KClass

class ContextAwareDescriptor(
    val original: TypeDescriptor,
    val context: KClass<*>,
)
