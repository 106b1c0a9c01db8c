// Stand-in for a library's on/off gate.
package gate

class Gate(var active: Boolean = true)
