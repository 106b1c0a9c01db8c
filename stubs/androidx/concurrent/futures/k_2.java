// Stand-in name for the concurrent-futures completer: wraps the served CallbackToFutureAdapter.Completer.
package androidx.concurrent.futures;

public final class k_2<T> {
    public final CallbackToFutureAdapter.Completer<T> completer;

    public k_2(CallbackToFutureAdapter.Completer<T> completer) {
        this.completer = completer;
    }

    public boolean b(T value) {
        return completer.set(value);
    }

    public boolean d(Throwable error) {
        return completer.setException(error);
    }
}
