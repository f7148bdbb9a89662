/*
 * Lets the user pick a photo from the gallery or take one with the camera, then compresses it and
 * uploads it. `openChooseDialog` shows the two choices on the UI thread. Each path saves the
 * upload type and image name in static fields and asks `PermissionHelper` for the permission. It
 * then opens the gallery or camera with its own request code. `onActivityResult`, which the
 * Activity must forward, turns the result into a `File`. `uploadImage` copies it compressed into
 * the cache dir under the saved name and passes it to `FirebaseStorageHelper.uploadFile`. These
 * shared fields allow only one pick at a time; a new request overwrites the values of one still
 * pending.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class PhotoHelper {

    /**
     * Request codes that `onActivityResult` uses to tell a gallery result from a camera result.
     */
    public static final int ALBUM_CODE = 10001;
    public static final int CAMERA_CODE = 10002;
    private static final String TAG = PhotoHelper.class.getSimpleName();
    private static File mFile;
    private static Context mCtx;
    private static String mType;
    private static String mImageName;
    private static Uri mImageUri;

    /**
     * Returns null when the query gives no cursor, no row or no DATA column, or the DATA column
     * holds an empty path.
     */
    private static File getFileFromContentUri(Uri contentUri, Context context) {
        if (contentUri == null)
            return null;
        File file = null;
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri,
                filePathColumn, null, null, null);
        if (cursor != null) {
            // `getColumnIndex` returns -1 when the provider has no DATA column; that case and an
            // empty cursor both give a null path.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            // The cursor is closed before the path is used, so it is released on every branch that
            // opened it.
            cursor.close();
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
        }
        return file;
    }

    private static File getFileFromUri(Uri uri, Context context) {
        if (uri == null)
            return null;
        File file;
        String scheme = uri.getScheme();
        // Only content URIs are resolved through the provider; file URIs map straight to their
        // path, and any other scheme yields null.
        switch (scheme) {
            case ContentResolver.SCHEME_CONTENT:
                file = getFileFromContentUri(uri, context);
                break;
            case ContentResolver.SCHEME_FILE:
                file = new File(uri.getPath());
                break;
            default:
                file = null;
                break;
        }

        return file;
    }

    public static void getPhotoFromAlbum(String type, String imgName) {
        if (mCtx == null) return;
        // Saved before the permission check because the callback may run much later, after the
        // system dialog, and `uploadImage` reads these fields.
        mType = type;
        mImageName = imgName;
        PermissionHelper.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionHelper.PermissionResult() {
            @Override
            public void onPermissionResult(String permission, boolean isGranted) {
                // The callback is stored under this permission's name, so the check only confirms
                // the answer is for storage.
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    if (isGranted) {
                        openAlbum();
                    } else {
                        DeviceHelper.showText("Please grant the storage permission");
                    }
                }
            }
        });
    }

    public static void getPhotoFromCamera(String type, String imgName) {
        if (mCtx == null) return;
        // Same flow as the gallery path, but it needs the camera permission and ends in
        // `openCamera`.
        mType = type;
        mImageName = imgName;
        PermissionHelper.checkPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionResult() {
            @Override
            public void onPermissionResult(String permission, boolean isGranted) {
                if (Manifest.permission.CAMERA.equals(permission)) {
                    if (isGranted) {
                        openCamera();
                    } else {
                        DeviceHelper.showText("Please grant the camera permission");
                    }
                }
            }
        });
    }

    public static void init(Context ctx) {
        if (mCtx == null) {
            mCtx = ctx;
        }
    }

    /**
     * Cancelled picks and shots are ignored. The camera result relies
     * on mFile, which openCamera set, still holding the target file.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and shots are skipped without any callback to the caller.
        if (mCtx == null) return;
        if (requestCode == PhotoHelper.CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The camera returns no data for `EXTRA_OUTPUT` captures; the photo is read
                    // from the file that `openCamera` prepared.
                    uploadImage(mFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == PhotoHelper.ALBUM_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                File file = getFileFromUri(data.getData(), mCtx);
                // A path the provider reports but that is absent on disk is dropped instead of
                // being passed to the compressor.
                if (file != null && file.exists()) {
                    uploadImage(file);
                }
            }
        }
    }

    private static void openAlbum() {
        if (mCtx == null) return;
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Restricting the pick to the external images collection means the returned URI is a
        // content URI, which `getFileFromContentUri` can resolve.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ((Activity) mCtx).startActivityForResult(intent, ALBUM_CODE);
    }

    private static void openCamera() {
        if (mCtx == null) return;
        // One fixed file in the app cache is reused for every shot; it is deleted and recreated
        // empty, so the camera app writes the new photo into it.
        File cameraFile = new File(mCtx.getCacheDir(), "camera.jpg");
        mFile = cameraFile;
        try {
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
            cameraFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mImageUri = Uri.fromFile(cameraFile);
        } else {
            mImageUri = FileProvider.getUriForFile(mCtx, mCtx.getPackageName() + ".fileProvider", cameraFile);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        ((Activity) mCtx).startActivityForResult(intent, CAMERA_CODE);
    }

    public static void openChooseDialog(final String albumItem, final String cameraItem, final String type, final String imgName) {
        if (mCtx == null) return;
        // Posting to the main looper builds the dialog on the UI thread whichever thread calls
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mCtx).setItems(new String[]{albumItem, cameraItem}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` is the position in the items array above, so the order of
                        // `albumItem` and `cameraItem` decides the branch.
                        switch (which) {
                            // 相册选择
                            case 0:
                                getPhotoFromAlbum(type, imgName);
                                break;
                            // 拍照
                            case 1:
                                getPhotoFromCamera(type, imgName);
                                break;
                            default:
                                break;
                        }

                    }
                }).setCancelable(true).create().show();
            }
        });

    }

    private static void uploadImage(File imgFile) {
        // Without a name or type from a prior `getPhotoFromAlbum`/`getPhotoFromCamera` call,
        // nothing is uploaded.
        if (mCtx == null || mImageName == null || mType == null) return;

        String path = imgFile.getPath();
        // The new name keeps the source extension; for example, `.../cache/camera.jpg` with
        // `mImageName` "avatar" gives `<cacheDir>/avatar.jpg`. A path with no dot makes
        // `lastIndexOf` return -1, and `substring(-1)` throws.
        String newFilePath = mCtx.getCacheDir().getAbsolutePath() + File.separator + mImageName + path.substring(path.lastIndexOf("."));
        File newFile = new File(newFilePath);
        // Removes an older file of the same name so the compressor writes fresh output; when the
        // file is missing, its parent folders are made first.
        if (!newFile.exists()) {
            newFile.getParentFile().mkdirs();
        } else {
            newFile.delete();
        }

        File compressedFile = BitmapHelper.compressImage(mCtx, imgFile, newFile, 1);
        // Logs the old and new sizes so the effect of compression can be checked.
        Log.i(TAG, "newFileName: " + compressedFile.getName());
        Log.i(TAG, "old file length: " + imgFile.length());
        Log.i(TAG, "new file length: " + compressedFile.length());

        // The saved type goes with the file so the uploader can tell uploads apart.
        FirebaseStorageHelper.uploadFile(mType, compressedFile);
    }
}
