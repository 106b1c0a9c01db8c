/*
 * Holds a single AudioInput, fixed when the holder is constructed.
 */
package app.dispatch2

import audio.AudioInput

class SourceHolder(val source: AudioInput)
