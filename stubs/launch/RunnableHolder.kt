// Stand-in for a library's holder of one pending runnable.
package launch

class RunnableHolder(var pending: Runnable?)
