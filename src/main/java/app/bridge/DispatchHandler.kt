/*
 * One class whose fixed `kind`, chosen at construction, picks the behaviour of every interface
 * method it implements. Depending on `kind`, `construct` returns a fresh empty collection, `e`
 * dispatches to a Firebase registrar factory, and `g` turns a reply into a value passed to the
 * optional callback. `apply` either encodes an event to bytes or reads transport contexts from a
 * SQLite database. Only the two-argument constructor sets the callback, so replies handled by a
 * one-argument instance reach no callback.
 */
package app.bridge

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import n3.m0_2

class DispatchHandler(@JvmField val kind: Int) : s4.c_2, f3.c_2, G4.c_2, N1.g_2, Continuation<Any?, Any?>, D1.g_2, D1.e_2, ObjectConstructor<Any>, P3.d_2 {

    /**
     * Stays null unless the two-argument constructor ran, so the safe calls in g then drop the
     * reply.
     */
    private var callback: U4.l_2? = null

    constructor(kind: Int, callback: U4.l_2) : this(kind) { this.callback = callback }

    override fun f(view: View): Boolean = view.hasFocus()

    override fun b(context: Context): String =
        context.applicationInfo?.targetSdkVersion?.toString() ?: ""

    /**
     * Kinds 20 to 27 each map to one container type, and any other kind, such as 0 or 28, yields a
     * LinkedHashMap.
     */
    override fun construct(): Any = when (kind) {
        20 -> LinkedTreeMap<Any?, Any?>(true)
        21 -> TreeSet<Any?>()
        22 -> LinkedHashSet<Any?>()
        23 -> ArrayDeque<Any?>()
        24 -> ArrayList<Any?>()
        25 -> ConcurrentSkipListMap<Any?, Any?>()
        26 -> ConcurrentHashMap<Any?, Any?>()
        27 -> TreeMap<Any?, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }

    /**
     * The task is not read: kind 9 returns 403 and every other kind returns -1.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        9 -> 403
        else -> -1
    }

    /**
     * Kinds 6, 11 and 13 to 18 have their own branches, and any other kind falls through to
     * FirebaseSessionsRegistrar.c.
     */
    override fun e(r: f3.r_2): Any? = when (kind) {
        6 -> FirebaseInstallationsRegistrar.a(r)
        11 -> FirebaseMessagingRegistrar.a(r)
        13 -> {
            val instances = r.f(f3.p_2.a(P3.a_2::class.java))
            // Lazily creates the shared registrar with double-checked locking.
            val instance = P3.c_2.c
                ?: synchronized(P3.c_2::class.java) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance.
                    P3.c_2.c ?: P3.c_2().also { P3.c_2.c = it }
                }
            P3.b_2(instances, instance)
        }
        14 -> FirebaseSessionsRegistrar.e(r)
        15 -> FirebaseSessionsRegistrar.f(r)
        16 -> FirebaseSessionsRegistrar.a(r)
        17 -> FirebaseSessionsRegistrar.b(r)
        18 -> FirebaseSessionsRegistrar.d(r)
        else -> FirebaseSessionsRegistrar.c(r)
    }

    override fun g(message: Any?) {
        if (message is List<*>) {
            // A list reply is treated as a code, message and details triple, and a list with fewer
            // than two elements produces no callback at all.
            if (message.size > 1) {
                val code = message[0] as String
                val errorMessage = message[1] as String
                val details = message[2] as String?
                callback?.invoke(l2.a_2.g(F4.a_2(code, errorMessage, details)))
            }
        } else {
            // A non-list reply becomes an error built from a channel name, where kinds 0 to 3 pick
            // their own name and any other kind uses the WebViewPoint one.
            val error = when (kind) {
                0 -> m0_2.a("dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance")
                1 -> m0_2.a("dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged")
                2 -> m0_2.a("dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance")
                3 -> m0_2.a("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError")
                else -> m0_2.a("dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance")
            }
            callback?.invoke(l2.a_2.g(error))
        }
        // Reads the API class's static field once the reply has been handled.
        when (kind) {
            1 -> F4.e0_2.d
            3 -> F4.a0_2.c
            else -> F4.h_2.e
        }
    }

    override fun a(exception: Exception) = Unit

    override fun apply(value: Any?): Any {
        // Every kind except 8 treats the value as an event, and because an IOException is
        // swallowed, the returned bytes may be partial or empty.
        if (kind != 8) {
            val event = value as O3.e_2
            val output = ByteArrayOutputStream()
            try {
                N3.t_2.a.n(output, event)
            } catch (e: IOException) {
            }
            return output.toByteArray()
        }

        val db = value as SQLiteDatabase
        val cursor = db.rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf()
        )
        val rows = ArrayList<Any?>()
        // The use block closes the cursor even if reading a row throws.
        cursor.use {
            while (cursor.moveToNext()) {
                val builder = G1.i_2.a()
                builder.H(cursor.getString(1))
                builder.d = Q1.a_2.b(cursor.getInt(2))
                val encodedExtras = cursor.getString(3)
                // Extras are stored as Base64 text, and a null column stays null instead of being
                // decoded.
                builder.c = if (encodedExtras == null) null else Base64.decode(encodedExtras, Base64.DEFAULT)
                rows.add(builder.g())
            }
            return rows
        }
    }
}
