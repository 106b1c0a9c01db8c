// Stand-in for a payment UI value type: passed through only.
package com.stripe.android.uicore.elements;

public class TextFieldController {
}
