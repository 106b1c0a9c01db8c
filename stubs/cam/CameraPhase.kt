// Stand-in for the camera library's internal camera states.
package cam

enum class CameraPhase { CLOSED, OPENING, REOPENING, REOPENING_QUIRK }
