package installations

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import installations.FirebaseInstallations

/**
 * Access the FirebaseInstallations SDK.
 *
 * @return the [FirebaseInstallations]
 */
public val Firebase.installations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()

/**
 * Access the FirebaseInstallations SDK.
 *
 * @param app the [FirebaseApp]
 * @return the [FirebaseInstallations]
 */
public fun Firebase.getInstallationsForApp(app: FirebaseApp): FirebaseInstallations =
    FirebaseInstallations.getInstance(app)
