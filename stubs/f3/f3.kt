// Stand-ins for Firebase's component runtime (factory, container, type).
package f3

interface c_2 { fun e(r: r_2): Any? }

interface r_2 { fun f(type: p_2): Set<Any?> }

data class p_2(val type: Class<*>) {
    companion object { fun a(type: Class<*>) = p_2(type) }
}
