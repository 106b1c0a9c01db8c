// Stand-in for the camera library's camera availability observable: its executor and current availability.
package camera

class AvailabilityObserver(val executor: Any, var availability: Any?)
