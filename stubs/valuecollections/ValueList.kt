// Stand-in for the collection library's object-to-int map: each read value with the token it was read under.
package valuecollections

class ValueList : LinkedHashMap<Any?, Int>()
