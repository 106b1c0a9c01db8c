// Stand-in name for the serialization library's polymorphic kind: the same kinds as SerialKinds.
package descriptors

typealias PolymorphicKinds = serialdescriptors.SerialKinds
