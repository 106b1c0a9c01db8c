// Stand-in for the camera library's checks: delegates to preconditions.Checks.
package checks;

public final class Checks {
    public static void checkState(boolean condition, Object message) {
        preconditions.Checks.checkState(condition, message);
    }
}
