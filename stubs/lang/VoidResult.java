// Stand-in name for the runtime's "done" value, as DispatchingInvoker returns it.
package lang;

public enum VoidResult {
    INSTANCE
}
