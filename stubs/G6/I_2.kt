// Stand-in for the futures library's direct executor: runs each task inline.
package G6

import executorutil.DirectExecutors
import java.util.concurrent.Executor

enum class I_2 : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = DirectExecutors.DIRECT.execute(command)
}
