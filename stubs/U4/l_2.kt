// Stand-in for the caller's reply callback.
package U4

fun interface l_2 { fun invoke(result: Result<Any?>) }
