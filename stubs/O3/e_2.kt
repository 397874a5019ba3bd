// Stand-in for the transport event.
package O3

import java.io.Serializable

data class e_2(val payload: Any?) : Serializable
