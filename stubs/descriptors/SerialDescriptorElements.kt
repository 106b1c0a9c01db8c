// Stand-in name for the serialization library's serial descriptor: serialdescriptors.SerialDescriptorElements.
package descriptors

typealias SerialDescriptorElements = serialdescriptors.SerialDescriptorElements
