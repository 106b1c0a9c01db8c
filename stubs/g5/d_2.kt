// Stand-in for the play-services availability checker: one shared instance.
package g5

class d_2 {
    companion object {
        @JvmField val c = d_2()
    }
}
