// Stand-in for the UI library's text toolbar host.
package platform

interface ToolbarHost
