// Stand-in for the camera library's 3A wait: its timeout, scheduler and capture control.
package capture

import java.util.concurrent.ScheduledExecutorService

class ResultWaitTask(val timeoutNanos: Long, val scheduler: ScheduledExecutorService, val control: CaptureControl)
