// Stand-ins for the WebView plugin's channel error and its API classes.
package F4

class a_2(val code: String, message: String?, val details: Any?) : Throwable(message)

object e0_2 { var d: Any? = null }

object a0_2 { var c: Any? = null }

object h_2 { var e: Any? = null }
