// Stand-in for a no-argument callable type.
package callables

interface Producer : () -> Any?
