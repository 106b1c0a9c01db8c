// Stand-in for the camera library's per-use-case attach record.
package camera;

public class UseCaseEntry {
    public boolean active;
    public boolean attached;
}
