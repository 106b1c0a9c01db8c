// Stand-in for the material library's menu scope.
package menu

interface MenuScope
