// Stand-in for a library's queued item: a value under its key.
package queue

class QueueItem(key: Any?, val value: Any?) : QueueKey(key)
