// Stand-in for the text input session an edit command ran in.
package textediting

class EditContext
