// Stand-in for Firebase Messaging's registrar.
package com.google.firebase.messaging

object FirebaseMessagingRegistrar {
    fun a(r: f3.r_2) = "messaging.a" to r
}
