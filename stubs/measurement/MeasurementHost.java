// Stand-in for the measurement service's host: holds its parts and its worker thread's handler.
package measurement;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Supplier;

public class MeasurementHost {
    public final Handler worker;
    public final MeasurementLog log = new MeasurementLog();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final MeasurementSettings settings = new MeasurementSettings();
    public final MeasurementCore core;
    private final ServiceClient serviceClient;
    private final IdentityStore identityStore = new IdentityStore();
    boolean enabled = true;

    public MeasurementHost(Looper worker, Supplier<RemoteService> service) {
        this.worker = new Handler(worker);
        core = new MeasurementCore(this);
        serviceClient = new ServiceClient(this, service);
        core.initialized = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public IdentityStore getIdentityStore() {
        return identityStore;
    }

    public static void requireLog(MeasurementLog log) {
        require(log);
    }

    public static void requireInitialized(Object part) {
        require(part);
    }

    public static void requireCore(MeasurementCore core) {
        require(core);
    }

    private static void require(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
