// Stand-in for a library consumer interface: takes one value.
package functions;

public interface ValueConsumer<T> {
    void accept(T value);
}
