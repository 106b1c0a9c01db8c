// Stand-in for the vector library's XML attribute helper: only the check AndroidVectorParser calls.
package q2;

import org.xmlpull.v1.XmlPullParser;

public final class b_2 {
    public static boolean f(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
