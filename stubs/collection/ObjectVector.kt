// Stand-in for the collection library's object vector: its backing array.
package collection

class ObjectVector(@JvmField val content: Array<Any?>)
