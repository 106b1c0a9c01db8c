// Stand-in name for the compose runtime's mutable state: statevalue.MutableStateValue.
package recomposition

typealias StateSetter = statevalue.MutableStateValue
