// Stand-in for Firebase Storage's StorageException (see FirebaseStorage): a failed upload or look-up,
// with its cause.
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
