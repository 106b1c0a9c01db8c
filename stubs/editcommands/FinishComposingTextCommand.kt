// Stand-in for the text input library's FinishComposingTextCommand.
package editcommands

class FinishComposingTextCommand : EditCommand
