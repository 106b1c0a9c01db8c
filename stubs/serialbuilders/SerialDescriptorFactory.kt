// Stand-in name for the serialization library's descriptor builders: support.SerialDescriptorFactory.
package serialbuilders

typealias SerialDescriptorFactory = support.SerialDescriptorFactory
