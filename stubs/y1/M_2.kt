// Stand-in for the compose runtime's state value type.
package y1

class M_2
