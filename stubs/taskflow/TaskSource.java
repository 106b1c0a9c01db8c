// Stand-in for the task library's completion source under another name.
package taskflow;

public class TaskSource extends tasks.CompletionSource<Object> {
}
