/*
 * Collects permission names on a per-request builder and checks them against the current grants.
 * It either answers at once or hands the list and the callback to a RequestFragment with no views,
 * added to the activity found by unwrapping the context. The fragment asks the system in onCreate,
 * sorts the answer into granted and refused in onRequestPermissionsResult, calls back and removes
 * itself. The overlay permission is checked through Settings.canDrawOverlays instead of the
 * runtime permission check.
 */
package com.velvifen.commonlibrary.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: {@code XXPermissions.with(context).permission(...).request(callback)}.
 * What is missing is asked for through a fragment without views added to the activity; the
 * callback gets the granted and the refused permissions.
 */
public final class XXPermissions {

    private final Context context;

    /**
     * Collects names across permission calls in call order; duplicates are kept.
     */
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /**
     * With CAMERA already granted and RECORD_AUDIO not, the fragment asks for both, but only
     * RECORD_AUDIO can come back refused.
     */
    public void request(OnPermission callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                denied.add(p);
            }
        }
        FragmentActivity activity = activity(context);
        if (denied.isEmpty()) {
            // Passes a copy, so the callback cannot change the builder's list.
            callback.hasPermission(new ArrayList<>(permissions), true);
        } else if (activity == null) {
            // With no activity nothing can be asked, so the missing permissions are reported
            // refused with never false and the others are reported granted.
            report(callback, permissions, denied, false);
        } else {
            RequestFragment fragment = new RequestFragment();
            // The fragment gets the full list, not just the missing ones. The fields are set
            // directly rather than through arguments, so a fragment that the system recreates has
            // a null callback, which onCreate handles.
            fragment.permissions = permissions;
            fragment.callback = callback;
            // commitAllowingStateLoss lets the request go ahead after the activity has saved its
            // state, where commit would throw.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
        }
    }

    /**
     * Uses the same checks as request, overlay case included; with no names it returns true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's settings page, where refused permissions can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The overlay permission has its own settings screen; any other set opens this app's
        // details page, chosen by the package: URI.
        Intent intent = new Intent(permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // Starting from a non-activity context needs NEW_TASK, or startActivity throws.
        if (activity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    private static boolean isGranted(Context context, String permission) {
        // The overlay permission is not granted at runtime: before Android 6 it counts as granted,
        // and from Android 6 on canDrawOverlays decides.
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static FragmentActivity activity(Context context) {
        // Unwraps base contexts until it reaches a FragmentActivity or a context that is not a
        // wrapper. A ContextThemeWrapper around the activity yields the activity; an Application
        // yields null.
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? (FragmentActivity) context : null;
    }

    /**
     * all [A,B,C] with denied [B] gives hasPermission([A,C], false) and then noPermission([B],
     * never). hasPermission is skipped when nothing was granted.
     */
    private static void report(OnPermission callback, List<String> all, List<String> denied, boolean never) {
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        callback.noPermission(denied, never);
    }

    /** Asks for the permissions once it is attached, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {

        List<String> permissions;

        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A null callback means the fragment manager recreated this fragment without its
            // fields, so it removes itself without asking.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                // Request code 1 is not checked when the result arrives.
                requestPermissions(permissions.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                // The extra isGranted check counts the overlay permission as granted when the
                // settings allow it, even though the runtime request reports it refused.
                if (results[i] != PackageManager.PERMISSION_GRANTED && !isGranted(requireContext(), names[i])) {
                    denied.add(names[i]);
                    // A refusal without a rationale to show means "don't ask again"; a single such
                    // permission makes never true for the whole result.
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // Empty arrays mean the request was interrupted. The grants are then read directly, so
            // nothing is reported granted by mistake.
            if (names.length == 0) {
                for (String p : permissions) {
                    if (!isGranted(requireContext(), p)) {
                        denied.add(p);
                    }
                }
            }
            if (denied.isEmpty()) {
                callback.hasPermission(new ArrayList<>(permissions), true);
            } else {
                report(callback, permissions, denied, never);
            }
            // Removes itself after reporting, so each request leaves no fragment behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
