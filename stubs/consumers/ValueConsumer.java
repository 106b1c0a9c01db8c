// Stand-in name for the consumer interface: functions.ValueConsumer over any value.
package consumers;

public interface ValueConsumer extends functions.ValueConsumer<Object> {
}
