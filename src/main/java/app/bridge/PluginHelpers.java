package app.bridge;

import android.app.NotificationChannel;
import android.bluetooth.le.AdvertisingSetParameters;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.View;
import android.view.ViewStructure;

import io.flutter.embedding.android.FlutterView;

import java.util.Locale;

/**
 * Small wrappers around newer platform APIs.
 */
public abstract class PluginHelpers {

  /** Sets whether the advertising set is connectable. */
  public static void setConnectable(AdvertisingSetParameters.Builder builder, boolean connectable) {
    // The flag is passed straight to setConnectable, so true makes the advertising set connectable
    // and false makes it non-connectable.
    builder.setConnectable(connectable);
  }

  /** Clears the decoded color space reported in the options. */
  public static void resetInputColorSpace(BitmapFactory.Options options) {
    // The decoder writes this field, so clearing it only changes what a reused Options object
    // reports until its next decode.
    options.outColorSpace = null;
  }

  /** Sets whether the advertisement includes the TX power level. */
  public static void setIncludeTxPower(AdvertisingSetParameters.Builder builder, boolean includeTxPower) {
    builder.setIncludeTxPower(includeTxPower);
  }

  /** Clears the decoded pixel format reported in the options. */
  public static void resetBitmapPixelFormat(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  /** Sets whether the advertising set is anonymous. */
  public static void setAnonymous(AdvertisingSetParameters.Builder builder, boolean anonymous) {
    builder.setAnonymous(anonymous);
  }

  /** Clears the preferred color space used for decoding. */
  public static void resetOutputColorSpace(BitmapFactory.Options options) {
    // With no preferred color space, the decoder picks one based on the encoded image.
    options.inPreferredColorSpace = null;
  }

  /** Sets the preferred color space used for decoding. */
  public static void applyOutputColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    // The space must use the RGB model. A transfer function that is not an ICC parametric curve
    // makes the decode methods throw IllegalArgumentException.
    options.inPreferredColorSpace = colorSpace;
  }

  /** Marks the structure node as a text autofill field. **/
  public static void enableAutofill(ViewStructure structure) {
      structure.setAutofillType(View.AUTOFILL_TYPE_TEXT);
    }

    /** Marks the view as important for autofill. **/
    public static void enableAutofillForView(FlutterView view){
      view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

  /** Builds the background service notification channel. */
  public static android.app.NotificationChannel createBackgroundServiceChannel(String channelId) {
    // IMPORTANCE_LOW shows the notification without sound. Notifications must be posted with this
    // same channel id to land in this channel.
    return new android.app.NotificationChannel(
        channelId,
        "Background Service",
        android.app.NotificationManager.IMPORTANCE_LOW
    );
  }

  /** Sets the background service channel description. */
  public static void configureBackgroundServiceChannel(android.app.NotificationChannel channel) {
    channel.setDescription("Executing process in background");
  }

  /** Creates a mutable bitmap with the given config and color space. */
  public static Bitmap createMutableBitmap(
      int width,
      int height,
      Bitmap.Config config,
      ColorSpace colorSpace
  ) {
    // Null display metrics leaves the default density, and true is the hasAlpha flag. A width or
    // height of zero or less makes createBitmap throw IllegalArgumentException.
    return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
  }

  /** Create a language range from BCP 47 source text. */
  public static Locale.LanguageRange languageRangeFromBcp47(String languageTag) {
    // Throws NullPointerException on null and IllegalArgumentException on an ill-formed range. The
    // weight defaults to the maximum of 1.0.
    return new Locale.LanguageRange(languageTag);
  }

  public static void doNothing(){}
}
