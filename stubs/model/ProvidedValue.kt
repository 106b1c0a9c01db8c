// Stand-in for a provided value.
package model

class ProvidedValue(
    val value: Any?,
)
