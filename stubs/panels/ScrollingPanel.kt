// Stand-in for a library's scrolling view: the same job as FramePanel.
package panels

typealias ScrollingPanel = FramePanel
