// Stand-in for the wallet library's checks: delegates to preconditions.Checks.
package common;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        return preconditions.Checks.checkNotNull(value);
    }
}
