// Stand-in for the serialization library's descriptor builders: runs the action on a new builder and makes the descriptor.
package support

import serialdescriptors.SerialDescriptorBuilder
import serialdescriptors.SerialDescriptorElements
import serialdescriptors.SerialKinds

object SerialDescriptorFactory {
    @JvmStatic
    fun build(
        serialName: String,
        kind: SerialKinds,
        typeParameters: Array<SerialDescriptorElements>,
        action: (SerialDescriptorBuilder) -> Unit,
    ): SerialDescriptorElements {
        // A blank serialName passes here, while the library's buildSerialDescriptor throws on it.
        val builder = SerialDescriptorBuilder(serialName).also(action)
        return SerialDescriptorElements(serialName, kind, builder.names.toList(), builder.descriptors.toList(), builder.annotations, typeParameters.toList())
    }

    @JvmStatic
    fun create(serialName: String, kind: SerialKinds): SerialDescriptorElements = build(serialName, kind, emptyArray()) {}
}
