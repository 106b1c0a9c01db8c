// Stand-in for the serialization library's descriptor kinds.
package serialdescriptors

enum class SerialKinds {
    OPEN,
    STRING,
    INT,
    CLASS,
}
