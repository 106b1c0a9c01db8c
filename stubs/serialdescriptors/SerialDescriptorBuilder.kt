// Stand-in for the serialization library's descriptor builder: collects named elements and annotations.
package serialdescriptors

class SerialDescriptorBuilder(
    val serialName: String,
) {
    val names = ArrayList<String>()
    val descriptors = ArrayList<SerialDescriptorElements>()
    var annotations: List<Annotation> = emptyList()

    fun element(name: String, descriptor: SerialDescriptorElements) {
        // A repeated name is added again, while the library's builder throws on it.
        names.add(name)
        descriptors.add(descriptor)
    }
}
