// Stand-in for a library function interface: maps one value.
package transforms;

public interface ValueFunction<A, B> {
    B transform(A value);
}
