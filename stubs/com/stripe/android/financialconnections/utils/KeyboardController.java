// Stand-in for the payment SDK's keyboard controller: a(controller) asks its host to hide the keyboard.
package com.stripe.android.financialconnections.utils;

import input.KeyboardHost;
import kotlin.Unit;

public final class KeyboardController {
    public final KeyboardHost host;

    public KeyboardController(KeyboardHost host) {
        this.host = host;
    }

    public static Object a(KeyboardController controller) {
        controller.host.hide();
        return Unit.INSTANCE;
    }
}
