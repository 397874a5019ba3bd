// Stand-in for Flutter's view visitor.
package s4

import android.view.View

interface c_2 { fun f(view: View): Boolean }
