// Stand-in for a library predicate interface: tests one value.
package functions;

public interface ValuePredicate<T> {
    boolean test(T value);
}
