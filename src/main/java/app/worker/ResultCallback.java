/*
 * Values arrive as plain Object, so implementations cast them themselves.
 */
package app.worker;

/** Told the outcome of a finished future by a kind-0 WorkerTask. */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
