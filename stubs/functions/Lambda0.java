// Stand-in name for the compose runtime's function type: the same as functions.NullaryFunction.
package functions;

public interface Lambda0 extends NullaryFunction {
}
