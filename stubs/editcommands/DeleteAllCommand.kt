// Stand-in for the text input library's DeleteAllCommand.
package editcommands

class DeleteAllCommand : EditCommand
