/*
 * Two extensions on FirebaseRoot return a FirebaseInstallations instance: the property uses the
 * default Firebase app, and the function uses the given FirebaseAppInstance.
 */
package app.installations

import com.google.firebase.installations.FirebaseInstallations
import core.FirebaseAppInstance
import core.FirebaseRoot

public val FirebaseRoot.getInstallations: FirebaseInstallations
  get() {
    val instance: FirebaseInstallations = FirebaseInstallations.getInstance()
    return instance
  }

public fun FirebaseRoot.getInstallations(app: FirebaseAppInstance): FirebaseInstallations {
    val instance: FirebaseInstallations = FirebaseInstallations.getInstance(app)
    return instance
}
