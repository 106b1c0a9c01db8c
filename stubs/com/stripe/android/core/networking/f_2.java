// Stand-in for the payment SDK's one-value callback: hands the value to its consumer.
package com.stripe.android.core.networking;

import functions.ValueConsumer;

public class f_2 {
    private final ValueConsumer<Object> consumer;

    public f_2(ValueConsumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void invoke(Object value) {
        consumer.accept(value);
    }
}
