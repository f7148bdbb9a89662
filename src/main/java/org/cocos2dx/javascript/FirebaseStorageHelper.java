/*
 * Chains the upload to a download-URL request so that a single listener sees either outcome and
 * reports it to the JS side.
 */
package org.cocos2dx.javascript;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

/**
 * Uploads a file to Firebase Storage under "type/name" and answers JS through ON_FILE_UPLOAD with
 * its download URL, or "" when the upload fails.
 */
public class FirebaseStorageHelper {
    private static final String TAG = FirebaseStorageHelper.class.getSimpleName();

    public static void uploadFile(String type, File file) {
        // Example: type "avatar" and file "a.jpg" give the path "avatar/a.jpg", so the same type
        // and name reach the same path.
        final StorageReference ref = FirebaseStorage.getInstance().getReference().child(type + "/" + file.getName());
        ref.putFile(Uri.fromFile(file)).continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
            @Override
            public Task<Uri> then(Task<UploadTask.TaskSnapshot> task) throws Exception {
                if (!task.isSuccessful()) {
                    // Rethrowing makes the chained task fail, so no URL is requested and
                    // onComplete takes the failure branch.
                    throw task.getException();
                }
                return ref.getDownloadUrl();
            }
        }).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                if (task.isSuccessful()) {
                    RunJsHelper.RunJS(RunJsHelper.ON_FILE_UPLOAD, task.getResult().toString());
                } else {
                    Log.w(TAG, "upload failed", task.getException());
                    RunJsHelper.RunJS(RunJsHelper.ON_FILE_UPLOAD, "");
                }
            }
        });
    }
}
