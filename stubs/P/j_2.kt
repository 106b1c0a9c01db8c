// Stand-in for the camera library's sequential executor, on Guava's.
package P

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

class j_2(delegate: Executor) : Executor by MoreExecutors.newSequentialExecutor(delegate)
