// Stand-in for a holder of a value provider.
package holder

class ProviderHolder(
    val provider: () -> Any?,
)
