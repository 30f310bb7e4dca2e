// Stand-in for com.google.firebase:firebase-firestore (not served): the documents live in the stand-in backend, reached over plain HTTP JSON (see stubs/libs/README.md).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return collection(documentPath.substring(0, slash)).document(documentPath.substring(slash + 1));
    }
}
