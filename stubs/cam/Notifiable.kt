// Stand-in for the camera library's observer notified with a source.
package cam

interface Notifiable {
    fun notifyOf(source: Notifiable)
}
