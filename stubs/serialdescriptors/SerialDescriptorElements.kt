// Stand-in for the serialization library's serial descriptor: name, kind, named element descriptors, annotations and type parameters.
package serialdescriptors

class SerialDescriptorElements(
    val serialName: String,
    val kind: SerialKinds,
    val names: List<String> = emptyList(),
    val descriptors: List<SerialDescriptorElements> = emptyList(),
    val annotations: List<Annotation> = emptyList(),
    val parameters: List<SerialDescriptorElements> = emptyList(),
) {
    val elementNames: List<String> get() = names

    fun getElementDescriptor(index: Int): SerialDescriptorElements = descriptors[index]
}
