// Stand-in for the payment SDK's keyboard controller helpers: b(host) makes a controller bound to the host.
package com.stripe.android.financialconnections.utils;

import input.KeyboardHost;

public final class KeyboardControllerKt {
    private KeyboardControllerKt() {
    }

    public static Object b(KeyboardHost host) {
        return new KeyboardController(host);
    }
}
