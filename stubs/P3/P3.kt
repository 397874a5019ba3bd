// Stand-ins for Firebase's library versions, registrar and user-agent publisher.
package P3

import android.content.Context

interface d_2 { fun b(context: Context): String }

class a_2

class b_2(val instances: Set<Any?>, val registrar: c_2)

class c_2 {
    companion object { @Volatile var c: c_2? = null }
}
