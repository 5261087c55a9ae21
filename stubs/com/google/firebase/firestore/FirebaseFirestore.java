// Replacement for Cloud Firestore (Google's cloud database, not served here): one in-process
// database of collections of documents. It starts with the documents of the data file
// firestore.json beside this class (collection -> document id -> fields).
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Map<String, Map<String, Map<String, Object>>> collections;

    private FirebaseFirestore(Map<String, Map<String, Map<String, Object>>> collections) {
        this.collections = collections;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(load());
        }
        return instance;
    }

    private static Map<String, Map<String, Map<String, Object>>> load() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("firestore.json")) {
            if (in == null) {
                return new LinkedHashMap<>();
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new Gson().fromJson(reader,
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Object>>>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read firestore.json", e);
        }
    }

    /**
     * Any path string becomes one collection name in this stub, unlike Firestore, which rejects a
     * path with an even number of segments.
     */
    public CollectionReference collection(String collectionPath) {
        synchronized (collections) {
            Map<String, Map<String, Object>> documents = collections.get(collectionPath);
            if (documents == null) {
                documents = new LinkedHashMap<>();
                collections.put(collectionPath, documents);
            }
            return new CollectionReference(documents);
        }
    }
}
