// Stand-in for com.google.firebase:firebase-storage (not served): files live in the stand-in backend under /storage/<path> (see stubs/libs/README.md); the bucket name is ignored.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }
}
