// Stand-in for a library's kind-numbered runnable: a kind and two payloads, run by kind.
package androidx.recyclerview.widget;

public class p_2 implements Runnable {
    public final int kind;
    public final Object w;
    public final Object x;
    public final boolean flag;

    public p_2(int kind, Object w, Object x) {
        this(w, false, x, kind);
    }

    public p_2(Object w, boolean flag, Object x, int kind) {
        this.kind = kind;
        this.w = w;
        this.x = x;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                resolution.ErrorResolver resolver = (resolution.ErrorResolver) ((app.worker.WorkerTask) w).argument;
                resolver.pendingFailure.set(null);
                android.os.Handler handler = resolver.apiManager.handler;
                handler.sendMessage(handler.obtainMessage(3));
                android.app.Dialog dialog = (android.app.Dialog) x;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            }
            default:
                throw new IllegalStateException("p_2 kind " + kind + " does not run");
        }
    }
}
