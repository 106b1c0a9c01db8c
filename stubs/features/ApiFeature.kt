// Stand-in for the services library's API feature.
package features

class ApiFeature(@JvmField val name: String)
