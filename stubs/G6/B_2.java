// Stand-in for the futures library's async callable: returns a future of its result.
package G6;

import com.google.common.util.concurrent.ListenableFuture;

public interface B_2<V> {
    ListenableFuture<V> call() throws Exception;
}
