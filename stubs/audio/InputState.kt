// Stand-in for the camera audio source's states, in their order.
package audio

enum class InputState { CONFIGURED, STARTED, RELEASED }
