// Stand-in for the serialization library's descriptor helpers: the hash of a descriptor's name, elements and type parameters.
package serial

import serialdescriptors.SerialDescriptorElements

object DescriptorSupport {
    @JvmStatic
    fun compute(descriptor: SerialDescriptorElements, typeParameters: List<SerialDescriptorElements>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + descriptor.names.hashCode()
        result = 31 * result + descriptor.descriptors.map { it.serialName }.hashCode()
        return 31 * result + typeParameters.map { it.serialName }.hashCode()
    }
}
