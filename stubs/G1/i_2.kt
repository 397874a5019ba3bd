// Stand-in for the transport context and its builder.
package G1

class i_2(val backendName: String?, val extras: ByteArray?, val priority: Q1.a_2?) {
    class Builder {
        var backendName: String? = null
        var c: ByteArray? = null
        var d: Q1.a_2? = null
        fun H(name: String?) = apply { backendName = name }
        fun g() = i_2(backendName, c, d)
    }

    companion object { fun a() = Builder() }
}
