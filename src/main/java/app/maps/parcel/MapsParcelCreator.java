/*
 * Rebuilds map settings, map shapes and tracking records from parcels, and writes two of the
 * tracking records back out. One creator class serves twenty-nine record kinds, chosen by the
 * final integer given to its constructor, so an instance always builds the same kind.
 * createFromParcel switches on that integer, then walks the parcel field by field: it reads a
 * header int, routes on its low 16 bits, and gathers values in locals before a constructor call or
 * a block of field assignments builds the result. newArray repeats the same switch to allocate
 * typed arrays. The two static writers use the field numbers that cases 23 and 28 read back, so
 * each writer and its reading case must change together.
 */
package app.maps.parcel;

import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.internal.measurement.Z7_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.ByteFlags;
import common.ParcelReader;

import delegate.TileProviderDelegate;
import delegate.TileProviderProxy;

import mapmodel.BitmapDescriptorData;
import mapmodel.CapData;
import mapmodel.CircleConfig;
import mapmodel.GroundOverlayConfig;
import mapmodel.LabelStyleData;
import mapmodel.MapStyleData;
import mapmodel.MarkerConfig;
import mapmodel.PatternItemData;
import mapmodel.PolylineConfig;
import mapmodel.StampStyleData;
import mapmodel.StrokeStyleData;
import mapmodel.StyleEntryData;
import mapmodel.StyleSpanData;
import mapmodel.TileData;
import mapmodel.TileOverlayConfig;
import mapmodel.VisibleRegionData;

import tracking.AppInfo;
import tracking.ConditionalProperty;
import tracking.EventParams;
import tracking.EventRecord;
import tracking.NameList;
import tracking.ParamsBundle;
import tracking.TimedMessage;
import tracking.TimestampedEntry;
import tracking.UploadBatch;
import tracking.UploadItem;
import tracking.UserProperty;

import wrapper.RemoteObject;
import wrapper.RemoteObjects;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator type, so createFromParcel and newArray return plain Object
 * values. Callers must cast each result to the class that matches the kind this instance was built
 * with. A mismatched cast fails at the caller, not here.
 */
public final class MapsParcelCreator implements Parcelable.Creator {

    /**
     * Selects the record kind for both createFromParcel and newArray, and it is final, so one
     * instance keeps one kind for its whole life. Values 0 through 28 each have their own case.
     * Any other value, negative ones included, falls to the default branches, which parse and
     * allocate AppInfo.
     */
    public final int type;

    /**
     * The constructor does no range check. A kind outside 0 to 28 is accepted silently and only
     * shows up later, when the parcel is read as an AppInfo.
     */
    public MapsParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Writes an EventRecord with field numbers 2 to 6 in the order case 23 of createFromParcel
     * reads them: name, params, origin, event time and received time. The int returned by the
     * first Z7_2 call is kept in start and handed to the closing call, so every field write for
     * this record has to sit between those two calls. flags is passed on only with the nested
     * params object.
     */
    public static void writeEvent(EventRecord event, Parcel parcel, int flags) {
        String name = event.name;
        int start = Z7_2.o(parcel, 20293);
        Z7_2.i(parcel, 2, name);
        // The params object is written as field 3, which case 23 decodes with EventParams.CREATOR.
        // Both sides must keep the number 3 for the nested record to land in the params local.
        Z7_2.h(parcel, 3, event.params, flags);
        Z7_2.i(parcel, 4, event.origin);
        long eventTime = event.eventTimeMillis;
        // Each long is written as a Z7_2.n call that names the field number and the literal 8,
        // followed at once by the raw writeLong. The pair must stay adjacent and in this order.
        // Case 23 reads fields 5 and 6 back with readLong right after their headers.
        Z7_2.n(parcel, 5, 8);
        parcel.writeLong(eventTime);
        long receivedTime = event.receivedTimeMillis;
        Z7_2.n(parcel, 6, 8);
        parcel.writeLong(receivedTime);
        // Closing call paired with the start value from the opening call. Any write added after it
        // falls outside this record.
        Z7_2.p(parcel, start);
    }

    /**
     * Writes a UserProperty with the field numbers case 28 reads: 1 version code, 2 name, 3
     * timestamp, 4 long value, 6 string value, 7 origin and 8 double value. The version code is
     * preceded by a Z7_2.n call with the literal 4 and then written with writeInt. The long and
     * double fields use the literal 8 before their raw writes.
     */
    public static void writeUserProperty(UserProperty property, Parcel parcel) {
        int versionCode = property.versionCode;
        int start = Z7_2.o(parcel, 20293);
        Z7_2.n(parcel, 1, 4);
        parcel.writeInt(versionCode);
        Z7_2.i(parcel, 2, property.name);
        long timestamp = property.timestamp;
        Z7_2.n(parcel, 3, 8);
        parcel.writeLong(timestamp);
        Long longValue = property.longValue;
        // The long value is optional. When it is null, field 4 is left out completely, and case 28
        // keeps its longValue local at null because no header for field 4 arrives. A present
        // value, even 0, is written and comes back as a non-null Long.
        if (longValue != null) {
            Z7_2.n(parcel, 4, 8);
            parcel.writeLong(longValue.longValue());
        }
        Z7_2.i(parcel, 6, property.stringValue);
        Z7_2.i(parcel, 7, property.origin);
        Double doubleValue = property.doubleValue;
        // Same rule as field 4: a null double omits field 8, so the reader's doubleValue stays
        // null. A stored 0.0 is still written and read back as a non-null Double, so zero and
        // absent stay distinct through a round trip.
        if (doubleValue != null) {
            Z7_2.n(parcel, 8, 8);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        Z7_2.p(parcel, start);
    }

    /**
     * Builds one record of the kind chosen by type. Every case follows the same steps: take the
     * end position from ParcelReader.validateObjectHeader, read headers until dataPosition reaches
     * that end, pass each header to a reader picked by its field number, call
     * ParcelReader.ensureAtEnd, and only then build the object. Fields may arrive in any order,
     * and a repeated field overwrites the earlier one, because each read simply reassigns its
     * local. Field numbers a case does not list go to skipUnknownField.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        // sharedLong and sharedInt are declared once for all cases. Cases 4, 5, 7, 15, 16 and 24
        // store a field in them instead of in a local of their own. Only one case runs per call
        // and both start at zero here, so a kind whose field is missing from the parcel receives
        // 0.
        long sharedLong = 0L;
        int sharedInt = 0;
        switch (type) {
            case 0: {
                // Builds GoogleMapOptions. Field numbers 13 and 22 have no case of their own and
                // are skipped like any other unknown number.
                int end = ParcelReader.validateObjectHeader(parcel);
                int int23 = 0;
                int int4 = 0;
                CameraPosition position = null;
                Float float16 = null;
                Float float17 = null;
                LatLngBounds bounds = null;
                Integer integer20 = null;
                String string21 = null;
                // The byte flags start at -1 rather than 0. A field that never appears therefore
                // reaches ByteFlags.toBoolean as -1, not as a byte read from the parcel. ByteFlags
                // decides what that value becomes.
                byte flag2 = -1;
                byte flag3 = -1;
                byte flag6 = -1;
                byte flag7 = -1;
                byte flag8 = -1;
                byte flag9 = -1;
                byte flag10 = -1;
                byte flag11 = -1;
                byte flag12 = -1;
                byte flag14 = -1;
                byte flag15 = -1;
                byte flag19 = -1;
                // The loop ends only when dataPosition reaches end. Every branch, the skip
                // included, must move the position forward. A branch that consumed nothing would
                // read the same header again and never finish.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field number. For a
                    // header of 0x00080005 the branch taken is 5. The whole header is still passed
                    // to each reader.
                    switch ((char) header) {
                        case 2:
                            flag2 = ParcelReader.readByte(parcel, header);
                            break;
                        case 3:
                            flag3 = ParcelReader.readByte(parcel, header);
                            break;
                        case 4:
                            int4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // The camera position is a nested record decoded by
                            // CameraPosition.CREATOR from the same parcel. It advances the shared
                            // read position past its own data before the loop reads the next
                            // header.
                            position = (CameraPosition) ParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            flag6 = ParcelReader.readByte(parcel, header);
                            break;
                        case 7:
                            flag7 = ParcelReader.readByte(parcel, header);
                            break;
                        case 8:
                            flag8 = ParcelReader.readByte(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            flag11 = ParcelReader.readByte(parcel, header);
                            break;
                        case 12:
                            flag12 = ParcelReader.readByte(parcel, header);
                            break;
                        case 14:
                            flag14 = ParcelReader.readByte(parcel, header);
                            break;
                        case 15:
                            flag15 = ParcelReader.readByte(parcel, header);
                            break;
                        case 16:
                            // Fields 16 and 17 are read as nullable Floats, so a missing field
                            // leaves null rather than 0.0. That null is copied as is into the
                            // options object below.
                            float16 = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 17:
                            float17 = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 18:
                            bounds = (LatLngBounds) ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            flag19 = ParcelReader.readByte(parcel, header);
                            break;
                        case 20: {
                            // Field 20 is a nullable Integer decoded inline. A size of 0 means
                            // null. A nonzero size is checked against 4 before exactly one int is
                            // read. A parcel that carries the field with size 0 and one that omits
                            // it both end with integer20 null.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size != 0) {
                                ParcelReader.checkSize(parcel, size, 4);
                                integer20 = Integer.valueOf(parcel.readInt());
                                break;
                            } else {
                                integer20 = null;
                                break;
                            }
                        }
                        case 21:
                            string21 = ParcelReader.createString(parcel, header);
                            break;
                        case 23:
                            // Field 23 is a plain int, so a missing field leaves 0. The same
                            // happens with field 4 in int4.
                            int23 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // A fresh GoogleMapOptions is created with the int constructor and then filled
                // member by member. The members set in the first few lines are all assigned again
                // from the locals further down, so the returned object holds the parsed values, or
                // each local's starting value when its field was absent.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.x = -1;
                googleMapOptions.I = null;
                googleMapOptions.J = null;
                googleMapOptions.K = null;
                googleMapOptions.M = null;
                googleMapOptions.N = null;
                // Each flag is converted on its own, and the flag number follows the field number.
                // flag14, for example, comes from field 14, even though no field 13 is read
                // between flag12 and flag14.
                googleMapOptions.v = ByteFlags.toBoolean(flag2);
                googleMapOptions.w = ByteFlags.toBoolean(flag3);
                googleMapOptions.x = int4;
                googleMapOptions.y = position;
                googleMapOptions.z = ByteFlags.toBoolean(flag6);
                googleMapOptions.A = ByteFlags.toBoolean(flag7);
                googleMapOptions.B = ByteFlags.toBoolean(flag8);
                googleMapOptions.C = ByteFlags.toBoolean(flag9);
                googleMapOptions.D = ByteFlags.toBoolean(flag10);
                googleMapOptions.E = ByteFlags.toBoolean(flag11);
                googleMapOptions.F = ByteFlags.toBoolean(flag12);
                googleMapOptions.G = ByteFlags.toBoolean(flag14);
                googleMapOptions.H = ByteFlags.toBoolean(flag15);
                googleMapOptions.I = float16;
                googleMapOptions.J = float17;
                googleMapOptions.K = bounds;
                googleMapOptions.L = ByteFlags.toBoolean(flag19);
                googleMapOptions.M = integer20;
                googleMapOptions.N = string21;
                googleMapOptions.O = int23;
                return googleMapOptions;
            }
            case 1: {
                // Builds a CameraPosition from fields 2 to 5. Field 5 is matched last through the
                // != 5 test, so any number other than 2, 3, 4 and 5 is skipped. Missing float
                // fields stay 0.0, and a missing target stays null when it is passed to the
                // constructor.
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng target = null;
                float zoom = 0.0f;
                float tilt = 0.0f;
                float bearing = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        target = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        zoom = ParcelReader.readFloat(parcel, header);
                    } else if (field == 4) {
                        tilt = ParcelReader.readFloat(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bearing = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CameraPosition(target, zoom, tilt, bearing);
            }
            case 2: {
                // Field 2 is the width and becomes the first constructor argument. The two colour
                // ints from fields 3 and 4 default to 0, visible from field 5 defaults to false,
                // and the stamp from field 6 stays null when absent.
                int end = ParcelReader.validateObjectHeader(parcel);
                int fromColor = 0;
                int toColor = 0;
                boolean visible = false;
                float width = 0.0f;
                StampStyleData stamp = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        width = ParcelReader.readFloat(parcel, header);
                    } else if (field == 3) {
                        fromColor = ParcelReader.readInt(parcel, header);
                    } else if (field == 4) {
                        toColor = ParcelReader.readInt(parcel, header);
                    } else if (field == 5) {
                        visible = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested stamp is decoded with StampStyleData.CREATOR. Its fields are
                        // consumed inside that call, and this loop resumes after them.
                        stamp = (StampStyleData) ParcelReader.createParcelable(parcel, header, StampStyleData.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StrokeStyleData(width, fromColor, toColor, visible, stamp);
            }
            case 3: {
                // A style span nests a whole StrokeStyleData as field 2, decoded through
                // StrokeStyleData.CREATOR, and carries a double as field 3 that defaults to 0.0.
                // The constructor receives them in field order.
                int end = ParcelReader.validateObjectHeader(parcel);
                StrokeStyleData style = null;
                double segments = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        style = (StrokeStyleData) ParcelReader.createParcelable(parcel, header, StrokeStyleData.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        segments = ParcelReader.readDouble(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StyleSpanData(style, segments);
            }
            case 4: {
                // height is declared before end only by position. It still starts at 0 and is
                // filled only by field 3.
                int height = 0;
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        // Field 2 goes into sharedInt, which is passed as the second TileData
                        // argument. Field 3 fills height, the third argument. The byte array from
                        // field 4 is the first argument and stays null if absent.
                        sharedInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        height = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        data = ParcelReader.createByteArray(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TileData(data, sharedInt, height);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // fadeIn starts true, so a parcel without field 5 still yields fadeIn true. The
                // other scalars start at zero.
                boolean fadeIn = true;
                IBinder providerBinder = null;
                float zIndex = 0.0f;
                float transparency = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        providerBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (field == 3) {
                        // Field 3 is a boolean, but it is kept in sharedInt as 1 or 0 instead of
                        // in a boolean local. It is turned back into the visible flag when the
                        // config is filled. A missing field 3 therefore leaves 0 and yields
                        // visible false.
                        sharedInt = ParcelReader.readBoolean(parcel, header) ? 1 : 0;
                    } else if (field == 4) {
                        zIndex = ParcelReader.readFloat(parcel, header);
                    } else if (field == 5) {
                        fadeIn = ParcelReader.readBoolean(parcel, header);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        transparency = ParcelReader.readFloat(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                TileOverlayConfig tileOverlayConfig = new TileOverlayConfig(0);
                tileOverlayConfig.visible = true;
                tileOverlayConfig.fadeIn = true;
                tileOverlayConfig.transparency = 0.0f;
                TileProviderDelegate tileProvider;
                // A missing binder leaves tileProvider null. Otherwise queryLocalInterface returns
                // the local object when the binder belongs to this process and was registered for
                // that descriptor. If the result is a TileProviderDelegate it is used directly.
                // Any other result, including null for a binder from another process, is wrapped
                // in a TileProviderProxy built on the same binder and descriptor.
                if (providerBinder == null) {
                    tileProvider = null;
                } else {
                    IInterface localInterface = providerBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    if (localInterface instanceof TileProviderDelegate) {
                        tileProvider = (TileProviderDelegate) localInterface;
                    } else {
                        tileProvider = new TileProviderProxy(providerBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 6);
                    }
                }
                tileOverlayConfig.tileProvider = tileProvider;
                // The presets assigned right after construction are replaced here by the parsed
                // locals. The result follows the parcel, and absent fields fall back to the
                // locals' starting values, not to those presets.
                tileOverlayConfig.visible = sharedInt != 0;
                tileOverlayConfig.zIndex = zIndex;
                tileOverlayConfig.fadeIn = fadeIn;
                tileOverlayConfig.transparency = transparency;
                return tileOverlayConfig;
            }
            case 6: {
                // Reads the four corner positions from fields 2 to 5 and the bounds from field 6,
                // each with its own CREATOR. Each is decoded on its own, so any of the five may be
                // null when its field is missing.
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng nearLeft = null;
                LatLng nearRight = null;
                LatLng farLeft = null;
                LatLng farRight = null;
                LatLngBounds bounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        nearLeft = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 3) {
                        nearRight = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 4) {
                        farLeft = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field == 5) {
                        farRight = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field != 6) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bounds = (LatLngBounds) ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new VisibleRegionData(nearLeft, nearRight, farLeft, farRight, bounds);
            }
            case 7: {
                // Field 2 lands in sharedInt, the first CapData argument. Field 4 is a nullable
                // Float, so an absent reference width stays null rather than 0.0.
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder bitmapBinder = null;
                Float referenceWidth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        sharedInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        bitmapBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        referenceWidth = ParcelReader.readFloatObject(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                BitmapDescriptorData descriptor;
                // A BitmapDescriptorData is built only when a binder arrived. The binder is first
                // turned into a RemoteObject with RemoteObjects.asInterface, and the wrapper holds
                // that object.
                if (bitmapBinder == null) {
                    descriptor = null;
                } else {
                    RemoteObject remoteObject = RemoteObjects.asInterface(bitmapBinder);
                    descriptor = new BitmapDescriptorData(remoteObject);
                }
                return new CapData(sharedInt, descriptor, referenceWidth);
            }
            case 8: {
                // Builds CircleConfig by assigning fields instead of calling a constructor. Field
                // numbers 2 through 10 are handled. The pattern list from field 10 stays null, not
                // empty, when it is missing, and both booleans default to false.
                int end = ParcelReader.validateObjectHeader(parcel);
                int fillColor = 0;
                boolean visible = false;
                boolean clickable = false;
                int strokeColor = 0;
                ArrayList strokePattern = null;
                LatLng center = null;
                double radius = 0.0d;
                float zIndex = 0.0f;
                float strokeWidth = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            center = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            radius = ParcelReader.readDouble(parcel, header);
                            break;
                        case 4:
                            strokeWidth = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            strokeColor = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            fillColor = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            // Each element of the pattern list is decoded with
                            // PatternItemData.CREATOR. An empty list field gives whatever
                            // createTypedList returns for zero items.
                            strokePattern = ParcelReader.createTypedList(parcel, header, PatternItemData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                CircleConfig circleConfig = new CircleConfig();
                circleConfig.center = center;
                circleConfig.radius = radius;
                circleConfig.strokeWidth = strokeWidth;
                circleConfig.strokeColor = strokeColor;
                circleConfig.fillColor = fillColor;
                circleConfig.zIndex = zIndex;
                circleConfig.visible = visible;
                circleConfig.clickable = clickable;
                circleConfig.strokePattern = strokePattern;
                return circleConfig;
            }
            case 9: {
                // Field 4 feeds fillColor and field 5 feeds strokeColor. Both locals start at 0.
                // The name from field 2 and the icon binder from field 3 start as null.
                int end = ParcelReader.validateObjectHeader(parcel);
                int strokeColor = 0;
                int fillColor = 0;
                String name = null;
                IBinder iconBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = ParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        iconBinder = ParcelReader.readIBinder(parcel, header);
                    } else if (field == 4) {
                        fillColor = ParcelReader.readInt(parcel, header);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        strokeColor = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                LabelStyleData labelStyle = new LabelStyleData();
                // These starting colours are replaced a few lines down by the parsed locals. A
                // label without field 4 or field 5 therefore ends up with 0 in that colour, not
                // with these values.
                labelStyle.fillColor = -5041134;
                labelStyle.strokeColor = Color.BLACK;
                labelStyle.name = name;
                BitmapDescriptorData icon;
                // The icon follows the same rule as in case 7. No binder gives a null icon, and a
                // binder is converted with RemoteObjects.asInterface and wrapped in
                // BitmapDescriptorData.
                if (iconBinder == null) {
                    icon = null;
                } else {
                    RemoteObject remoteObject = RemoteObjects.asInterface(iconBinder);
                    icon = new BitmapDescriptorData(remoteObject);
                }
                labelStyle.icon = icon;
                labelStyle.fillColor = fillColor;
                labelStyle.strokeColor = strokeColor;
                return labelStyle;
            }
            case 10: {
                // Builds GroundOverlayConfig from twelve field numbers, 2 through 13. All floats
                // start at 0.0 and both booleans at false, so every value left out of the parcel
                // reaches the config as zero or false.
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean visible = false;
                boolean clickable = false;
                IBinder imageBinder = null;
                LatLng location = null;
                LatLngBounds bounds = null;
                float width = 0.0f;
                float height = 0.0f;
                float bearing = 0.0f;
                float zIndex = 0.0f;
                float transparency = 0.0f;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            imageBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            location = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            width = ParcelReader.readFloat(parcel, header);
                            break;
                        case 5:
                            height = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            bounds = (LatLngBounds) ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            bearing = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            transparency = ParcelReader.readFloat(parcel, header);
                            break;
                        case 11:
                            anchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            anchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                GroundOverlayConfig groundOverlayConfig = new GroundOverlayConfig();
                // The presets for visible, transparency, the anchors and clickable are all
                // assigned again from the locals below. A parcel without fields 11 and 12 yields
                // anchors of 0.0, not 0.5, and one without field 9 yields visible false.
                groundOverlayConfig.visible = true;
                groundOverlayConfig.transparency = 0.0f;
                groundOverlayConfig.anchorU = 0.5f;
                groundOverlayConfig.anchorV = 0.5f;
                groundOverlayConfig.clickable = false;
                // The image is always wrapped in a new BitmapDescriptorData, using whatever
                // RemoteObjects.asInterface returns for the image binder.
                RemoteObject image = RemoteObjects.asInterface(imageBinder);
                groundOverlayConfig.image = new BitmapDescriptorData(image);
                groundOverlayConfig.location = location;
                groundOverlayConfig.width = width;
                groundOverlayConfig.height = height;
                groundOverlayConfig.bounds = bounds;
                groundOverlayConfig.bearing = bearing;
                groundOverlayConfig.zIndex = zIndex;
                groundOverlayConfig.visible = visible;
                groundOverlayConfig.transparency = transparency;
                groundOverlayConfig.anchorU = anchorU;
                groundOverlayConfig.anchorV = anchorV;
                groundOverlayConfig.clickable = clickable;
                return groundOverlayConfig;
            }
            case 11: {
                // Field 2 is the southwest corner and field 3 the northeast one, matching the
                // argument order of the LatLngBounds constructor. A missing corner stays null when
                // it is passed in.
                int end = ParcelReader.validateObjectHeader(parcel);
                LatLng northeast = null;
                LatLng southwest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        southwest = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        northeast = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLngBounds(southwest, northeast);
            }
            case 12: {
                // Latitude is field 2 and longitude field 3, both defaulting to 0.0. The LatLng
                // constructor clamps latitude into -90 to 90, so a parcel value of 100.0 comes
                // back as 90.0.
                int end = ParcelReader.validateObjectHeader(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        latitude = ParcelReader.readDouble(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        longitude = ParcelReader.readDouble(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new LatLng(latitude, longitude);
            }
            case 13: {
                // Reads one string from field 2 and skips everything else. A parcel without that
                // field yields a MapStyleData built with null.
                int end = ParcelReader.validateObjectHeader(parcel);
                String style = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        style = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new MapStyleData(style);
            }
            case 14: {
                // Most locals start at zero, false or null, but infoWindowAnchorU starts at 0.5
                // and alpha at 1.0, so those two keep these values when their fields are absent.
                // Field 16 has no case and is skipped.
                int end = ParcelReader.validateObjectHeader(parcel);
                float infoWindowAnchorU = 0.5f;
                float alpha = 1.0f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                int priority = 0;
                int collisionBehavior = 0;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                IBinder iconViewBinder = null;
                float rotation = 0.0f;
                float infoWindowAnchorV = 0.0f;
                float zIndex = 0.0f;
                String contentDescription = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            position = (LatLng) ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            snippet = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            iconBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            anchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 7:
                            anchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            draggable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flat = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            rotation = ParcelReader.readFloat(parcel, header);
                            break;
                        case 12:
                            infoWindowAnchorU = ParcelReader.readFloat(parcel, header);
                            break;
                        case 13:
                            infoWindowAnchorV = ParcelReader.readFloat(parcel, header);
                            break;
                        case 14:
                            alpha = ParcelReader.readFloat(parcel, header);
                            break;
                        case 15:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 17:
                            priority = ParcelReader.readInt(parcel, header);
                            break;
                        case 18:
                            iconViewBinder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 19:
                            collisionBehavior = ParcelReader.readInt(parcel, header);
                            break;
                        case 20:
                            contentDescription = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                MarkerConfig markerConfig = new MarkerConfig(0);
                // The presets written here are overwritten by the parsed locals below. A parcel
                // without field 9 returns visible false, and one without field 7 returns anchorV
                // 0.0, because the locals, not these presets, are copied last.
                markerConfig.anchorU = 0.5f;
                markerConfig.anchorV = 1.0f;
                markerConfig.visible = true;
                markerConfig.flat = false;
                markerConfig.rotation = 0.0f;
                markerConfig.infoWindowAnchorU = 0.5f;
                markerConfig.infoWindowAnchorV = 0.0f;
                markerConfig.alpha = 1.0f;
                markerConfig.priority = 0;
                markerConfig.position = position;
                markerConfig.title = title;
                markerConfig.snippet = snippet;
                // The icon gets the same null test used for labels and caps. A missing field 5
                // gives a null icon instead of a wrapper.
                if (iconBinder == null) {
                    markerConfig.icon = null;
                } else {
                    RemoteObject icon = RemoteObjects.asInterface(iconBinder);
                    markerConfig.icon = new BitmapDescriptorData(icon);
                }
                markerConfig.anchorU = anchorU;
                markerConfig.anchorV = anchorV;
                markerConfig.draggable = draggable;
                markerConfig.visible = visible;
                markerConfig.flat = flat;
                markerConfig.rotation = rotation;
                markerConfig.infoWindowAnchorU = infoWindowAnchorU;
                markerConfig.infoWindowAnchorV = infoWindowAnchorV;
                markerConfig.alpha = alpha;
                markerConfig.zIndex = zIndex;
                markerConfig.collisionBehavior = collisionBehavior;
                markerConfig.priority = priority;
                // The icon view binder becomes a RemoteObject. When that is not null,
                // RemoteObjects.unwrap returns the underlying object, which is cast to View. An
                // object that is not a View fails with ClassCastException at this line.
                RemoteObject iconView = RemoteObjects.asInterface(iconViewBinder);
                markerConfig.iconView = iconView == null ? null : (View) RemoteObjects.unwrap(iconView);
                markerConfig.contentDescription = contentDescription;
                return markerConfig;
            }
            case 15: {
                // Field 2 is stored in sharedInt as the first PatternItemData argument. Field 3 is
                // a nullable Float length, so a pattern item without it carries null, not 0.0.
                int end = ParcelReader.validateObjectHeader(parcel);
                Float length = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        sharedInt = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        length = ParcelReader.readFloatObject(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PatternItemData(sharedInt, length);
            }
            case 16: {
                // Field 2 is stored in sharedInt as the first StyleEntryData argument, and field 3
                // is the second. The nested LabelStyleData in field 4 is decoded through that
                // class's CREATOR.
                int end = ParcelReader.validateObjectHeader(parcel);
                int elementType = 0;
                LabelStyleData labelStyle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        sharedInt = ParcelReader.readInt(parcel, header);
                    } else if (field == 3) {
                        elementType = ParcelReader.readInt(parcel, header);
                    } else if (field != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        labelStyle = (LabelStyleData) ParcelReader.createParcelable(parcel, header, LabelStyleData.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StyleEntryData(sharedInt, elementType, labelStyle);
            }
            case 17: {
                // Builds PolylineConfig from twelve field numbers, 2 through 13. The constructor
                // takes them in field-number order. A new field must be added both to the switch
                // and at the matching position in the argument list, and the three lists stay null
                // when absent.
                int end = ParcelReader.validateObjectHeader(parcel);
                int color = 0;
                boolean visible = false;
                boolean geodesic = false;
                boolean clickable = false;
                int jointType = 0;
                ArrayList points = null;
                float width = 0.0f;
                float zIndex = 0.0f;
                CapData startCap = null;
                CapData endCap = null;
                ArrayList pattern = null;
                ArrayList spans = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            points = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            width = ParcelReader.readFloat(parcel, header);
                            break;
                        case 4:
                            color = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            zIndex = ParcelReader.readFloat(parcel, header);
                            break;
                        case 6:
                            visible = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            geodesic = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            clickable = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            startCap = (CapData) ParcelReader.createParcelable(parcel, header, CapData.CREATOR);
                            break;
                        case 10:
                            endCap = (CapData) ParcelReader.createParcelable(parcel, header, CapData.CREATOR);
                            break;
                        case 11:
                            jointType = ParcelReader.readInt(parcel, header);
                            break;
                        case 12:
                            pattern = ParcelReader.createTypedList(parcel, header, PatternItemData.CREATOR);
                            break;
                        case 13:
                            spans = ParcelReader.createTypedList(parcel, header, StyleSpanData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PolylineConfig(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern, spans);
            }
            case 18: {
                // Keeps only field 2, a raw IBinder, and passes it unchanged to StampStyleData. No
                // interface lookup happens here, unlike case 5. A missing field gives null.
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder stampBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        stampBinder = ParcelReader.readIBinder(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StampStyleData(stampBinder);
            }
            case 19: {
                // Numbering starts at field 1 here. Fields 1 and 3 are longs that become the first
                // and third constructor arguments, and field 2 is an int placed between them.
                int end = ParcelReader.validateObjectHeader(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstTime = ParcelReader.readLong(parcel, header);
                    } else if (field == 2) {
                        value = ParcelReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondTime = ParcelReader.readLong(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TimestampedEntry(firstTime, value, secondTime);
            }
            case 20: {
                // Reads a ConditionalProperty with one nested UserProperty in field 4 and three
                // nested EventRecords in fields 8, 10 and 12, each decoded through its class's
                // CREATOR. Nested records that are absent stay null, and the three longs and the
                // active flag default to zero and false.
                int end = ParcelReader.validateObjectHeader(parcel);
                long creationTime = 0L;
                long triggerTimeout = 0L;
                long timeToLive = 0L;
                boolean active = false;
                String packageName = null;
                String origin = null;
                UserProperty property = null;
                String triggerName = null;
                EventRecord timeoutEvent = null;
                EventRecord triggeredEvent = null;
                EventRecord expiredEvent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            packageName = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            origin = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            property = (UserProperty) ParcelReader.createParcelable(parcel, header, UserProperty.CREATOR);
                            break;
                        case 5:
                            creationTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            active = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            triggerName = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            timeoutEvent = (EventRecord) ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
                            break;
                        case 9:
                            triggerTimeout = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            triggeredEvent = (EventRecord) ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
                            break;
                        case 11:
                            timeToLive = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            expiredEvent = (EventRecord) ParcelReader.createParcelable(parcel, header, EventRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConditionalProperty(packageName, origin, property, creationTime, active, triggerName, timeoutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
            }
            case 21: {
                // The bundle comes from field 1 here, while case 22 reads its bundle from field 2.
                // The two kinds are otherwise parsed the same way, so swapping creators would
                // silently skip the bundle.
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ParamsBundle(bundle);
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelReader.createBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EventParams(bundle);
            }
            case 23: {
                // Reverse of writeEvent: fields 2 to 6 map to name, params, origin, event time and
                // received time. The skip sits in the final else, so every number from 2 to 6 is
                // tested explicitly before a field counts as unknown.
                int end = ParcelReader.validateObjectHeader(parcel);
                long eventTime = 0L;
                long receivedTime = 0L;
                String name = null;
                EventParams params = null;
                String origin = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        name = ParcelReader.createString(parcel, header);
                    } else if (field == 3) {
                        params = (EventParams) ParcelReader.createParcelable(parcel, header, EventParams.CREATOR);
                    } else if (field == 4) {
                        origin = ParcelReader.createString(parcel, header);
                    } else if (field == 5) {
                        eventTime = ParcelReader.readLong(parcel, header);
                    } else if (field == 6) {
                        receivedTime = ParcelReader.readLong(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new EventRecord(name, params, origin, eventTime, receivedTime);
            }
            case 24: {
                // The constructor order differs from the field order. The long from field 2, kept
                // in sharedLong, comes first, the string from field 1 second, and the int from
                // field 3, kept in sharedInt, third.
                int end = ParcelReader.validateObjectHeader(parcel);
                String message = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        message = ParcelReader.createString(parcel, header);
                    } else if (field == 2) {
                        sharedLong = ParcelReader.readLong(parcel, header);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        sharedInt = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TimedMessage(sharedLong, message, sharedInt);
            }
            case 25: {
                // Reads fields 1 to 7 and passes them to UploadItem in field-number order. The
                // byte array, both strings and the bundle stay null when absent, and the two longs
                // and kind stay 0.
                int end = ParcelReader.validateObjectHeader(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                int kind = 0;
                byte[] data = null;
                String label = null;
                Bundle extras = null;
                String source = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            data = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            label = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            extras = ParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            kind = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            secondTime = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            source = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UploadItem(firstTime, data, label, extras, kind, secondTime, source);
            }
            case 26: {
                // Field 1 holds a list of strings. A missing field gives NameList a null list
                // rather than an empty one.
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList names = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        names = ParcelReader.createStringList(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new NameList(names);
            }
            case 27: {
                // Field 1 is a list whose elements are each decoded with UploadItem.CREATOR. An
                // absent field hands UploadBatch null.
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        items = ParcelReader.createTypedList(parcel, header, UploadItem.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UploadBatch(items);
            }
            case 28: {
                // Mirrors writeUserProperty and also accepts field 5, a nullable Float, alongside
                // the seven fields that method writes.
                int end = ParcelReader.validateObjectHeader(parcel);
                long timestamp = 0L;
                int versionCode = 0;
                String name = null;
                Long longValue = null;
                Float floatValue = null;
                String stringValue = null;
                String origin = null;
                Double doubleValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            name = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(parcel, header);
                            break;
                        case 4: {
                            // Fields 4 and 8 are nullable values decoded inline. A size of 0 gives
                            // null. Otherwise the size is checked against 8 and exactly one long
                            // or double is read. An omitted field leaves null as well, which
                            // matches writeUserProperty skipping null values.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                longValue = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 8);
                            longValue = parcel.readLong();
                            break;
                        }
                        case 5:
                            floatValue = ParcelReader.readFloatObject(parcel, header);
                            break;
                        case 6:
                            stringValue = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            origin = ParcelReader.createString(parcel, header);
                            break;
                        case 8: {
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                doubleValue = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 8);
                            doubleValue = parcel.readDouble();
                            break;
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UserProperty(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
            }
            default: {
                // Builds AppInfo for every type value outside 0 to 28. Field numbers 13, 17, 19,
                // 20, 24 and 33 have no case and are skipped, along with any number above 39.
                int end = ParcelReader.validateObjectHeader(parcel);
                // Unlike the other cases, four string locals start as empty strings instead of
                // null. Several scalars also start at non-zero values: flag9 and flag16 true,
                // int30 at 100, and long11 at Integer.MIN_VALUE widened to long. These values
                // reach the constructor whenever their fields are absent.
                String string25 = "";
                String string26 = "";
                String string31 = "";
                String string36 = "";
                int int30 = 100;
                long long11 = -2147483648L;
                long long6 = 0L;
                long long7 = 0L;
                long long14 = 0L;
                long long22 = 0L;
                long long29 = 0L;
                long long34 = 0L;
                long long37 = 0L;
                long long39 = 0L;
                boolean flag9 = true;
                boolean flag16 = true;
                boolean flag10 = false;
                int int15 = 0;
                boolean flag18 = false;
                boolean flag28 = false;
                int int32 = 0;
                int int38 = 0;
                String string2 = null;
                String string3 = null;
                String string4 = null;
                String string5 = null;
                String string8 = null;
                String string12 = null;
                Boolean boolean21 = null;
                ArrayList list23 = null;
                String string27 = null;
                String string35 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            string2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            string3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            string4 = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            string5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            long6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            long7 = ParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            string8 = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            flag9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            flag10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            long11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            string12 = ParcelReader.createString(parcel, header);
                            break;
                        case 14:
                            long14 = ParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            int15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            flag16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            flag18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 21: {
                            // Field 21 is a nullable Boolean decoded inline. Size 0 gives null.
                            // Otherwise the size is checked against 4 and any nonzero int counts
                            // as true, so a stored 2 becomes true just as 1 does.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                boolean21 = null;
                                break;
                            }
                            ParcelReader.checkSize(parcel, size, 4);
                            boolean21 = parcel.readInt() != 0;
                            break;
                        }
                        case 22:
                            long22 = ParcelReader.readLong(parcel, header);
                            break;
                        case 23:
                            // Field 23 is read with createArrayList rather than a typed list, so
                            // its elements are not decoded with a specific creator here.
                            list23 = ParcelReader.createArrayList(parcel, header);
                            break;
                        case 25:
                            string25 = ParcelReader.createString(parcel, header);
                            break;
                        case 26:
                            string26 = ParcelReader.createString(parcel, header);
                            break;
                        case 27:
                            string27 = ParcelReader.createString(parcel, header);
                            break;
                        case 28:
                            flag28 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            long29 = ParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            int30 = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            string31 = ParcelReader.createString(parcel, header);
                            break;
                        case 32:
                            int32 = ParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            long34 = ParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            string35 = ParcelReader.createString(parcel, header);
                            break;
                        case 36:
                            string36 = ParcelReader.createString(parcel, header);
                            break;
                        case 37:
                            long37 = ParcelReader.readLong(parcel, header);
                            break;
                        case 38:
                            int38 = ParcelReader.readInt(parcel, header);
                            break;
                        case 39:
                            long39 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The AppInfo constructor takes thirty-two arguments in field-number order. Many
                // neighbouring arguments share a type, so a field placed in the wrong position
                // would still compile. Any new field must go in at its exact slot.
                return new AppInfo(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long14, int15, flag16, flag18, boolean21, long22, list23, string25, string26, string27,
                        flag28, long29, int30, string31, int32, long34, string35, string36, long37, int38, long39);
            }
        }
    }

    /**
     * Allocates an array typed for the same kind createFromParcel builds, with the same case
     * values and a default that maps every other value to AppInfo. The two switches must stay in
     * step. size goes straight into the array creation, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new GoogleMapOptions[size];
            case 1:
                return new CameraPosition[size];
            case 2:
                return new StrokeStyleData[size];
            case 3:
                return new StyleSpanData[size];
            case 4:
                return new TileData[size];
            case 5:
                return new TileOverlayConfig[size];
            case 6:
                return new VisibleRegionData[size];
            case 7:
                return new CapData[size];
            case 8:
                return new CircleConfig[size];
            case 9:
                return new LabelStyleData[size];
            case 10:
                return new GroundOverlayConfig[size];
            case 11:
                return new LatLngBounds[size];
            case 12:
                return new LatLng[size];
            case 13:
                return new MapStyleData[size];
            case 14:
                return new MarkerConfig[size];
            case 15:
                return new PatternItemData[size];
            case 16:
                return new StyleEntryData[size];
            case 17:
                return new PolylineConfig[size];
            case 18:
                return new StampStyleData[size];
            case 19:
                return new TimestampedEntry[size];
            case 20:
                return new ConditionalProperty[size];
            case 21:
                return new ParamsBundle[size];
            case 22:
                return new EventParams[size];
            case 23:
                return new EventRecord[size];
            case 24:
                return new TimedMessage[size];
            case 25:
                return new UploadItem[size];
            case 26:
                return new NameList[size];
            case 27:
                return new UploadBatch[size];
            case 28:
                return new UserProperty[size];
            default:
                return new AppInfo[size];
        }
    }
}
