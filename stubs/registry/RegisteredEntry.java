// Stand-in for an entry of a library's registry: marked once removed.
package registry;

public class RegisteredEntry {
    public boolean removed;
}
