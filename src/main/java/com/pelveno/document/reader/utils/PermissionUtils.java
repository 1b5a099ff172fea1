/*
 * Checks and requests storage, media-read and camera permissions, choosing the permission names by
 * Android version. Each request method pairs its own explanation text with the shared
 * requestPermission, which runs a PermissionX request. Denied permissions get the explanation
 * dialog, and those the app can no longer ask for get a dialog that sends the user to system
 * settings. The outcome reaches the caller's RequestCallback. The checks use the same names as the
 * requests, except storage on Android 11 and later, which reads the all-files access state.
 */
package com.pelveno.document.reader.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pelveno.document.reader.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;

public class PermissionUtils {

    public static void requestStoragePermission(FragmentActivity activity, RequestCallback requestCallback){
        requestPermission(activity, (scope, deniedList) -> {
            // Shown for denied permissions, with the grant and cancel labels that every request
            // here shares.
            scope.showRequestReasonDialog(deniedList,
                    activity.getString(R.string.dialog_permission_txt_storage_manage_explanation),
                    activity.getString(R.string.dialog_permission_btn_grant),
                    activity.getString(R.string.dialog_permission_btn_cancel));
        }, requestCallback, getStoragePermission());
    }

    public static void requestReadStoragePermission(FragmentActivity activity, RequestCallback requestCallback){
        requestPermission(activity, (scope, deniedList) -> {
            scope.showRequestReasonDialog(deniedList,
                    activity.getString(R.string.dialog_permission_txt_read_media_explantion),
                    activity.getString(R.string.dialog_permission_btn_grant),
                    activity.getString(R.string.dialog_permission_btn_cancel));
        }, requestCallback, getReadStoragePermission());
    }

    public static void requestCameraPermission(FragmentActivity activity, RequestCallback requestCallback){
        requestPermission(activity, (scope, deniedList) -> {
            scope.showRequestReasonDialog(deniedList,
                    activity.getString(R.string.dialog_permission_txt_camera_explanation),
                    activity.getString(R.string.dialog_permission_btn_grant),
                    activity.getString(R.string.dialog_permission_btn_cancel));
        }, requestCallback, getCameraPermission());
    }

    /**
     * The permission names come last as varargs, so the array from a getter passes straight
     * through.
     */
    private static void requestPermission(FragmentActivity activity, ExplainReasonCallback explainReasonCallback, RequestCallback requestCallback, String... permission){
        PermissionX.init(activity)
                .permissions(permission)
                .onExplainRequestReason(explainReasonCallback)
                .onForwardToSettings((scope, deniedList) -> {
                    // Used when a denial can only be undone in system settings; the text is shared
                    // by every request type.
                    scope.showForwardToSettingsDialog(deniedList,
                            activity.getString(R.string.dialog_permission_txt_setting_explantion),
                            activity.getString(R.string.dialog_permission_btn_go_setting),
                            activity.getString(R.string.dialog_permission_btn_cancel));
                }).request(requestCallback);
    }

    public static boolean isGrantStoragePermission(Context context){
        // All-files access is a special access setting rather than a runtime grant, so on Android
        // 11 and later it is read from Environment instead of checkSelfPermission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return Environment.isExternalStorageManager();
        }else{
            return isGranted(context, getStoragePermission());
        }
    }

    public static boolean isGrantReadStoragePermission(Context context){
        return isGranted(context, getReadStoragePermission());
    }

    public static boolean isGrantCameraPermission(Context context){
        return isGranted(context, getCameraPermission());
    }

    /**
     * True only when every name is granted. It stops at the first one that is not, and an empty
     * list gives true.
     */
    public static boolean isGranted(Context context, @NonNull String... grantedPermission){
        for(String permission: grantedPermission){
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }
        return true;
    }

    private static String[] getStoragePermission(){
        // Android 11 and later ask for all-files access; earlier versions ask for write access to
        // external storage.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }else{
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    private static String[] getReadStoragePermission(){
        // From Android 13 reading covers only images, through the media permission; earlier
        // versions ask for general external read access.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }else{
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }

    private static String[] getCameraPermission(){
        return new String[]{Manifest.permission.CAMERA};
    }

    private PermissionUtils(){
    }
}
