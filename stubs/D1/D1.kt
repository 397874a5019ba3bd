// Stand-ins for transport callbacks.
package D1

interface g_2 { fun a(exception: Exception) }

interface e_2 { fun apply(value: Any?): Any? }
