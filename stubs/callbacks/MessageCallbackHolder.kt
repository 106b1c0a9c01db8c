// Stand-in for a plugin's holder of a message callback.
package callbacks

class MessageCallbackHolder(val onMessage: MessageCallback)
