// Stand-in name for the serialization library's serial descriptor: serialdescriptors.SerialDescriptorElements.
package serialinternals

typealias GeneratedSerialDescriptor = serialdescriptors.SerialDescriptorElements
