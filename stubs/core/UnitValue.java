// Stand-in name for the compose runtime's "done" value, as the Java lambdas call it.
package core;

public enum UnitValue {
    INSTANCE
}
