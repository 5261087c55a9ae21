package app.listeners

import com.norrevel.business.activities.ActivityUpdateProfileImage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * Reads the stored profile fields into the refs that the update-user request sends, and returns
 * once they are read.
 */
fun profileUpdate(fullName: Ref.ObjectRef<String>, activity: ActivityUpdateProfileImage,
                          email: Ref.ObjectRef<String>, phone: Ref.ObjectRef<String>,
                          regDate: Ref.ObjectRef<String>, address: Ref.ObjectRef<String>,
                          businessName: Ref.ObjectRef<String>) = runBlocking {
    fullName.element = activity.preferenceManager.getUserName()
    email.element = activity.preferenceManager.getEmail()
    phone.element = activity.preferenceManager.getContact()
    regDate.element = activity.preferenceManager.getRegDate()
    address.element = activity.preferenceManager.getBusinessAddress()
    businessName.element = activity.preferenceManager.getBusinessName()
}
