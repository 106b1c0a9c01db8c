// Stand-in for the lifecycle library's owner type.
package I0

interface C_2
