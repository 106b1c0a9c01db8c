// Stand-in for the text input library's edit command: one change to the editing buffer.
package editcommands

interface EditCommand
