// Stand-in for a coroutine library's empty context.
package contexts;

public enum EmptyContext {
    INSTANCE
}
