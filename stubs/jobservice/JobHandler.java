// Stand-in for a measurement job's handler: the service it runs for.
package jobservice;

import android.app.Service;

public class JobHandler {
    public final Service service;

    public JobHandler(Service service) {
        this.service = service;
    }
}
