// Stand-in name for the serialization library's serial descriptor: serialdescriptors.SerialDescriptorElements.
package descriptors

typealias TypeDescriptor = serialdescriptors.SerialDescriptorElements
