/*
 * force and repeat are ignored; MANAGE_EXTERNAL_STORAGE is dropped from the request when already
 * granted, and the one-shot launcher unregisters before reporting whether every answer was
 * granted.
 */
package com.viterbi.common.utils;

import android.Manifest;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stub of the maker's common library: asks the system; all-files access is an app-op. */
public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean isPass);
    }

    public static void requestPermissions(ComponentActivity activity, boolean force, PermissionListener listener, String... permissions) {
        List<String> asked = new ArrayList<>(Arrays.asList(permissions));
        if (asked.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Environment.isExternalStorageManager()) {
            asked.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissionManager",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    listener.requestResult(!result.containsValue(false));
                }));
        launcher.get(0).launch(asked.toArray(new String[0]));
    }

    public static void requestPermissions(Fragment fragment, boolean force, PermissionListener listener, String... permissions) {
        requestPermissions(fragment.requireActivity(), force, listener, permissions);
    }

    public static void requestPersmissionsWithoutRepeat(Fragment fragment, boolean force, boolean repeat, PermissionListener listener, String... permissions) {
        requestPermissions(fragment.requireActivity(), force, listener, permissions);
    }
}
