// Stand-in for the wallet library's callback holder: two result callbacks and their mode.
package callback

import serial.ResultMode

class CallbackHolder(val onSuccess: Function1<Any?, Unit>, val onFailure: Function1<Any?, Unit>, val mode: ResultMode)
