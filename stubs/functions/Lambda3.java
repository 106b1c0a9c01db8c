// Stand-in name for the compose runtime's function type: the same as functions.TernaryFunction.
package functions;

public interface Lambda3 extends TernaryFunction {
}
