// Stand-in for the compose runtime's frame awaiter: something waiting for the next frame.
package async

interface FrameAwaiter
