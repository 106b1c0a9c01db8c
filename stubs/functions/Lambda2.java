// Stand-in name for the compose runtime's function type: the same as functions.BinaryFunction.
package functions;

public interface Lambda2 extends BinaryFunction {
}
