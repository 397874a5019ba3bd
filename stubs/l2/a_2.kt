// Stand-in for the result helper of the WebView plugin.
package l2

object a_2 {
    fun g(error: Throwable): Result<Any?> = Result.failure(error)
}
