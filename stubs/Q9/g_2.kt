// Stand-in for the compose runtime's lazy value: Kotlin's Lazy.
package Q9

interface g_2<T> : Lazy<T>
