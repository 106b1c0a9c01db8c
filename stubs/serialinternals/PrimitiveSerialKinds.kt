// Stand-in for the serialization library's primitive descriptors, as descriptor elements take them.
package serialinternals

import serialdescriptors.SerialDescriptorElements
import serialdescriptors.SerialKinds

object PrimitiveSerialKinds {
    @JvmField
    val STRING = SerialDescriptorElements("kotlin.String", SerialKinds.STRING)
}
