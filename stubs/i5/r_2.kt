// Stand-in for the play-services client options: the client's name.
package i5

class r_2(@JvmField val a: String)
