// Stand-in for a library's loop task.
package loops;

public interface LoopTask extends Runnable {
}
