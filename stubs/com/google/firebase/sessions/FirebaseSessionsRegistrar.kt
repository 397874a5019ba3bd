// Stand-in for Firebase Sessions' registrar.
package com.google.firebase.sessions

object FirebaseSessionsRegistrar {
    fun a(r: f3.r_2) = "sessions.a" to r
    fun b(r: f3.r_2) = "sessions.b" to r
    fun c(r: f3.r_2) = "sessions.c" to r
    fun d(r: f3.r_2) = "sessions.d" to r
    fun e(r: f3.r_2) = "sessions.e" to r
    fun f(r: f3.r_2) = "sessions.f" to r
}
