// Stand-in for the vector drawing library's float buffer: only the members AndroidVectorParser uses.
package graphics

class VectorBuffer(val capacity: Int) {
    var floats: FloatArray = FloatArray(capacity)
}
