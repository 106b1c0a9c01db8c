// Stand-in for the camera library's scheduled reopen.
package cam

class ReopenTask(val owner: ReopenOwner) {
    var cancelled = false
}
