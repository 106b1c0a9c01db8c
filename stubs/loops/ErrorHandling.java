// Stand-in for a coroutine library's uncaught error handling: hands the error to the thread's handler.
package loops;

import contexts.EmptyContext;

public final class ErrorHandling {
    public static void handleUncaught(EmptyContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
