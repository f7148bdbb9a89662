/*
 * Stand-in for Firebase Storage (not served): a path in the local bucket folder. Uploads copy the
 * bytes there on a worker thread; the download URL is the stored file's URI.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putFile(final Uri uri) {
        return new UploadTask(Tasks.call(WORKER, new Callable<UploadTask.TaskSnapshot>() {
            @Override
            public UploadTask.TaskSnapshot call() throws Exception {
                file.getParentFile().mkdirs();
                try (InputStream in = Files.newInputStream(new File(uri.getPath()).toPath());
                     OutputStream out = Files.newOutputStream(file.toPath())) {
                    in.transferTo(out);
                    return new UploadTask.TaskSnapshot();
                }
            }
        }));
    }

    /**
     * Unlike Firebase, whose download URL is an HTTPS address from the storage service, this stub
     * returns the local file's URI. It fails with FileNotFoundException when nothing was stored.
     */
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(WORKER, new Callable<Uri>() {
            @Override
            public Uri call() throws Exception {
                if (!file.isFile()) {
                    throw new FileNotFoundException(file.getPath());
                }
                return Uri.fromFile(file);
            }
        });
    }
}
