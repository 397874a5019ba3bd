/*
 * Robolectric tests that fix what DispatchHandler returns for each kind number given to its
 * constructor, calling one method per case (f, b, construct, then, e, g or apply) and checking the
 * result. Every test builds fresh handlers, and the tests share only the application context, so
 * they need no call order.
 */
package app.bridge

import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.LinkedTreeMap
import java.io.ObjectInputStream
import java.io.WriteAbortedException
import java.util.*
import java.util.concurrent.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DispatchHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun fGivesFocus() {
        // Making the view focusable in touch mode also makes it focusable, so requestFocus below
        // can succeed.
        val view = View(context).apply { isFocusableInTouchMode = true }
        assertFalse(DispatchHandler(0).f(view))
        view.requestFocus()
        assertTrue(DispatchHandler(0).f(view))
    }

    @Test
    fun bGivesTargetSdk() {
        assertEquals("34", DispatchHandler(0).b(context))
        // When the application info is null, b must give an empty string instead of failing.
        assertEquals("", DispatchHandler(0).b(object : ContextWrapper(context) { override fun getApplicationInfo() = null }))
    }

    @Test
    fun constructGivesNewCollectionPerKind() {
        // Kinds 20 to 28 pair in order with these nine types: kind 20 gives LinkedTreeMap and kind
        // 28 gives LinkedHashMap.
        val types = listOf(LinkedTreeMap::class, TreeSet::class, LinkedHashSet::class, ArrayDeque::class, ArrayList::class,
            ConcurrentSkipListMap::class, ConcurrentHashMap::class, TreeMap::class, LinkedHashMap::class)
        (20..28).zip(types) { kind, type ->
            val made = DispatchHandler(kind).construct()
            assertEquals(type.java, made.javaClass)
            // A map is measured as a map, and anything else is cast to Collection, so both must
            // start empty.
            assertEquals(0, (made as? Map<*, *>)?.size ?: (made as Collection<*>).size)
            // Each call must build a new object, not hand back a shared one.
            assertNotSame(made, DispatchHandler(kind).construct())
        }
        (DispatchHandler(20).construct() as MutableMap<Any?, Any?>)["key"] = null
    }

    @Test
    fun thenGives403ForKind9() {
        // For the same finished task, only kind 9 gives 403, and kind 0 gives -1.
        assertEquals(403, DispatchHandler(9).then(Tasks.forResult(null)))
        assertEquals(-1, DispatchHandler(0).then(Tasks.forResult(null)))
    }

    @Test
    fun eBuildsComponents() {
        val versions = setOf<Any?>("lib/1")
        val r = object : f3.r_2 {
            override fun f(type: f3.p_2) = if (type == f3.p_2.a(P3.a_2::class.java)) versions else emptySet()
        }
        // Kind 13 builds a publisher whose instances are the set r returns for the P3.a_2 type.
        val publisher = DispatchHandler(13).e(r) as P3.b_2
        assertSame(versions, publisher.instances)
        // Separate handlers must hand out the very same registrar object.
        assertSame(publisher.registrar, (DispatchHandler(13).e(r) as P3.b_2).registrar)
        // Every other kind passes r unchanged to one registrar method. For example, kind 14 must
        // give ("sessions.e", r).
        mapOf(6 to "installations.a", 11 to "messaging.a", 14 to "sessions.e", 15 to "sessions.f",
            16 to "sessions.a", 17 to "sessions.b", 18 to "sessions.d", 0 to "sessions.c")
            .forEach { (kind, method) -> assertEquals(method to r, DispatchHandler(kind).e(r)) }
    }

    @Test
    fun gHandsFailuresToCallback() {
        val results = ArrayList<Result<Any?>>()
        val handler = DispatchHandler(3) { results.add(it) }
        // A one-element list adds nothing to results, because results[0] below comes from the
        // three-element call.
        handler.g(listOf("only"))
        handler.g(listOf("code", "message", "details"))
        // A value that is not a list gives a failure whose message names the channel.
        handler.g("lost")
        val error = results[0].exceptionOrNull() as F4.a_2
        assertEquals(listOf("code", "message", "details"), listOf(error.code, error.message, error.details))
        assertTrue(results[1].exceptionOrNull()!!.message!!.contains("WebViewClient.onReceivedRequestError"))
    }

    @Test
    fun applyEncodesEvent() {
        val bytes = DispatchHandler(0).apply(O3.e_2("payload")) as ByteArray
        assertEquals(O3.e_2("payload"), ObjectInputStream(bytes.inputStream()).readObject())
        // Any() is not Serializable, so the writer aborts partway but apply still returns bytes.
        // Reading those bytes throws WriteAbortedException.
        val partial = DispatchHandler(0).apply(O3.e_2(Any())) as ByteArray
        assertThrows(WriteAbortedException::class.java) { ObjectInputStream(partial.inputStream()).readObject() }
    }

    @Test
    fun applyListsContextsWithEvents() {
        val db = SQLiteDatabase.create(null)
        // The schema is split on semicolons, blank pieces are dropped, and each statement is run.
        javaClass.getResource("/schema.sql")!!.readText().split(";").filter { it.isNotBlank() }.forEach(db::execSQL)
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, ?), (2, 'b', 1, NULL), (3, 'c', 0, NULL)",
            arrayOf(Base64.encodeToString(byteArrayOf(7), Base64.DEFAULT)))
        // Contexts 1 and 2 have events and context 3 has none, so only a and b may be listed.
        db.execSQL("INSERT INTO events VALUES (1), (1), (2)")
        val contexts = (DispatchHandler(8).apply(db) as List<G1.i_2>).sortedBy { it.backendName }
        assertEquals(listOf("a", "b"), contexts.map { it.backendName })
        // The stored numbers 2 and 1 map through Q1.a_2.b to HIGHEST and VERY_LOW.
        assertEquals(listOf(Q1.a_2.HIGHEST, Q1.a_2.VERY_LOW), contexts.map { it.priority })
        // The Base64 extras decode back to the single byte 7, and NULL extras stay null.
        assertEquals(listOf(listOf<Byte>(7), null), contexts.map { it.extras?.toList() })
    }
}
