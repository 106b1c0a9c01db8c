// Stand-in for the image library's per-client state, created empty.
package B5

class k6_2
