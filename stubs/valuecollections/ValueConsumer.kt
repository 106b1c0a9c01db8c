// Stand-in name for the consumer interface: consumers.ValueConsumer.
package valuecollections

typealias ValueConsumer = consumers.ValueConsumer
