// Stand-in for com.google.firebase:firebase-storage (not served): a file path in the stand-in backend's storage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import java.io.FileNotFoundException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(p.startsWith("/") ? p.substring(1) : p);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file's URL on the backend; fails when the backend does not hold the file (HEAD is not 200). */
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(StandInBackend.EXECUTOR, () -> {
            String rel = StandInBackend.path("storage", path.split("/"));
            StandInBackend.Response r = StandInBackend.request("HEAD", rel, null);
            if (r.code == 404) throw new FileNotFoundException("Object does not exist at location: " + path);
            if (r.code != 200) throw StandInBackend.failure("HEAD", rel, r);
            return Uri.parse(StandInBackend.baseUrl() + rel);
        });
    }
}
