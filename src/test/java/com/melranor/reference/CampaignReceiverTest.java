/*
 * Checks that an install-referrer broadcast reaches the receiver the manifest registers for it,
 * and that the referrer text ends up in the default shared preferences.
 */
package com.melranor.reference;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CampaignReceiverTest {
    /** Delivers the broadcast as the system does: to the receiver the manifest declares for it. */
    @Test
    public void installReferrerBroadcastKeepsReferrerInDefaultPreferences() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=t3&utm_medium=test");
        // The package manager resolves receivers from the manifest, and exactly one must match
        // this action within the app's package.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
        assertEquals("utm_source=t3&utm_medium=test",
                PreferenceManager.getDefaultSharedPreferences(app).getString("referrer", null));
    }
}
