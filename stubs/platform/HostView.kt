// Stand-in for the UI library's Android host view: its snapshot observer.
package platform

class HostView {
    @JvmField val snapshotObserver = SnapshotObserver()
}
