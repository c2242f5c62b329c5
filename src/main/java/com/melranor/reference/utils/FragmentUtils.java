/*
 * Opens a fragment in the activity's R.id.fragment_placeholder container, first checking for a
 * network connection. The check runs only when the fragment class carries @NeedInternetAccess.
 * doOpenFragmentDependsOnInternetAccess builds the fragment by reflection and swaps it in with one
 * transaction, which it can record on the back stack. isOnline supplies the connectivity check.
 */
package com.melranor.reference.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.melranor.reference.R;
import com.melranor.reference.anotations.NeedInternetAccess;

public class FragmentUtils {

    /**
     * Replaces the fragment in R.id.fragment_placeholder with a new instance of the class. A class
     * marked @NeedInternetAccess is opened only with a connection; otherwise a toast tells so.
     */
    public static void doOpenFragmentDependsOnInternetAccess(FragmentActivity activity, Class<? extends Fragment> fragmentClass, boolean addToBackStack) {
        // Classes without the annotation open even when offline. When the check fails, the toast
        // is the only feedback and no transaction is started.
        if (fragmentClass.isAnnotationPresent(NeedInternetAccess.class) && !isOnline(activity)) {
            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_LONG).show();
            return;
        }
        Fragment fragment;
        try {
            // Class.newInstance needs an accessible no-argument constructor. If there is none, the
            // failure surfaces as an IllegalArgumentException that names the class.
            fragment = fragmentClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot instantiate " + fragmentClass.getName(), e);
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, fragment);
        if (addToBackStack) {
            // The back stack entry is named by the class's simple name, so back restores whatever
            // the placeholder held before.
            transaction.addToBackStack(fragmentClass.getSimpleName());
        }
        // commit only schedules the transaction, so the fragment is not attached yet when this
        // method returns.
        transaction.commit();
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does an active network that is not
        // connected.
        return info != null && info.isConnected();
    }
}
