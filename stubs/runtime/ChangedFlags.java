// Stand-in for the compose runtime's changed-flags update: keeps bit 0 and, in each 3-bit slot from bit 1, turns "different" (0b010) into "same" (0b001) and keeps "static" (0b011).
package runtime;

public final class ChangedFlags {
    public static int update(int flags) {
        int result = flags & 1;
        for (int shift = 1; shift < 31; shift += 3) {
            int slot = (flags >>> shift) & 7;
            if ((slot & 3) == 2) {
                slot ^= 3;
            }
            result |= slot << shift;
        }
        return result;
    }
}
