// Stand-in for the transport event store's database function.
package N1

interface g_2 { fun apply(value: Any?): Any? }
