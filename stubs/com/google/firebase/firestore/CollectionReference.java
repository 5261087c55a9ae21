// Replacement for Cloud Firestore's CollectionReference (not served here): one collection of the
// in-process database; a read gives its documents in the order they were stored.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final Map<String, Map<String, Object>> documents;

    CollectionReference(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (documents) {
            for (Map<String, Object> document : documents.values()) {
                result.add(new QueryDocumentSnapshot(new LinkedHashMap<>(document)));
            }
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
