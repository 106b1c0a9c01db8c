// Stand-in for the maps library's tri-state flag helper: a parcel byte as a Boolean.
package common;

public final class ByteFlags {
    public static Boolean toBoolean(byte value) {
        return value == 0 ? Boolean.FALSE : value == 1 ? Boolean.TRUE : null;
    }
}
