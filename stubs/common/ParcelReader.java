// Stand-in for the support library's field-tagged parcel reader: reads the objects Z7_2 writes.
package common;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * This stub has only the readers below, while the real SafeParcelReader in Google Play services
 * also has others, such as readShort, readIntegerObject, readLongObject and createIntArray.
 */
public final class ParcelReader {
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
        }
    }

    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Object size " + size + " runs past the data", parcel);
        }
        return end;
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + ", got " + size, parcel);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Read past the object's end " + end, parcel);
        }
    }

    private static Parcel sized(Parcel parcel, int header, int expected) {
        checkSize(parcel, readSize(parcel, header), expected);
        return parcel;
    }

    public static byte readByte(Parcel parcel, int header) {
        return (byte) sized(parcel, header, 4).readInt();
    }

    public static int readInt(Parcel parcel, int header) {
        return sized(parcel, header, 4).readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return sized(parcel, header, 4).readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        return sized(parcel, header, 8).readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        return sized(parcel, header, 4).readFloat();
    }

    public static double readDouble(Parcel parcel, int header) {
        return sized(parcel, header, 8).readDouble();
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readFloat();
    }

    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = reader.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readString);
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createByteArray);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return read(parcel, header, p -> p.readBundle(ParcelReader.class.getClassLoader()));
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return read(parcel, header, Parcel::readStrongBinder);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createStringArrayList);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return read(parcel, header, Parcel::createStringArray);
    }

    public static ArrayList createArrayList(Parcel parcel, int header) {
        return read(parcel, header, p -> p.readArrayList(ParcelReader.class.getClassLoader()));
    }

    public static ArrayList<Integer> createIntegerList(Parcel parcel, int header) {
        return read(parcel, header, p -> {
            ArrayList<Integer> list = new ArrayList<>();
            for (int count = p.readInt(); count > 0; count--) {
                list.add(p.readInt());
            }
            return list;
        });
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, p -> p.createTypedArrayList(creator));
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, p -> p.createTypedArray(creator));
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return read(parcel, header, creator::createFromParcel);
    }
}
