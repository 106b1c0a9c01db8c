// Stand-in for the Rx library's single source type.
package r9

interface q_2<T>
