// Stand-in for Gson's object constructor; m_2 is Gson's own LinkedTreeMap.
package X3

interface n_2 { fun h(): Any }

typealias m_2 = com.google.gson.internal.LinkedTreeMap<Any?, Any?>
