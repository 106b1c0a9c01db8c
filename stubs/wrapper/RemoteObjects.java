// Stand-in for the play services object wrapper: wraps an object in a binder and unwraps it in process.
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class RemoteObjects {
    private static final String DESCRIPTOR = "wrapper.RemoteObject";

    private static final class Local extends Binder implements RemoteObject {
        final Object value;

        Local(Object value) {
            this.value = value;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static final class Proxy implements RemoteObject {
        private final IBinder binder;

        Proxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

    public static RemoteObject wrap(Object value) {
        return new Local(value);
    }

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteObject ? (RemoteObject) local : new Proxy(binder);
    }

    /**
     * Only a wrapper made by wrap gives back its object, while the play services wrapper also
     * reads the one declared field of another binder by reflection.
     */
    public static Object unwrap(RemoteObject remote) {
        if (remote instanceof Local) {
            return ((Local) remote).value;
        }
        throw new IllegalArgumentException("Not an object of this process");
    }
}
