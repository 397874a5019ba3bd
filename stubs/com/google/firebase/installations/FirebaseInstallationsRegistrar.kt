// Stand-in for Firebase Installations' registrar.
package com.google.firebase.installations

object FirebaseInstallationsRegistrar {
    fun a(r: f3.r_2) = "installations.a" to r
}
