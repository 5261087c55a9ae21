// Stand-in for Firebase's FirebaseTooManyRequestsException (Firebase is Google's cloud service, not had
// here): the phone-code quota of a number is used up.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
}
