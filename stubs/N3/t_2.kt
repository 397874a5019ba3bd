// Stand-in for the transport event encoder: Java serialization writes the value.
package N3

import java.io.ObjectOutputStream
import java.io.OutputStream

class t_2 {
    fun n(output: OutputStream, value: Any) = ObjectOutputStream(output).writeObject(value)

    companion object { val a = t_2() }
}
