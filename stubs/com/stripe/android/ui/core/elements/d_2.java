// Stand-in for the payment SDK's one-value callback: hands the value to its consumer.
package com.stripe.android.ui.core.elements;

import functions.ValueConsumer;

public class d_2 {
    private final ValueConsumer<Object> consumer;

    public d_2(ValueConsumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void invoke(Object value) {
        consumer.accept(value);
    }
}
