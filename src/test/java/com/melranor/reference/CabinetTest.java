/*
 * Exercises the personal account screens end to end against the local shop server. It covers
 * sign-up, the profile it leads to, log-out, log-in with wrong and right passwords, form checks
 * made before any request and field errors sent back by the server. It also covers a token the
 * server rejects, an error page that is not JSON, and answers that arrive after their screen has
 * been left. Tests enter through the "My account" left-menu cell and read results from the top
 * fragment, field errors, dialogs and the access token holder. The server's "accounts" and
 * "tokens" stores let a test seed an account or check what the server kept.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.CabinetUrlsHolder;
import com.melranor.config.common.Config;
import com.melranor.config.prototype_models.ApplicationDataModel;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.RegistrationFragment;
import com.melranor.reference.fragments.UserOrdersFragment;
import com.melranor.reference.utils.CabinetRegFieldView;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.views.MEditTextWithIcon;
import com.squareup.okhttp.OkHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CabinetTest {
    /**
     * The title label sits directly inside its CabinetRegFieldView, so its parent gives the input
     * for that title.
     */
    static EditText field(View root, String title) {
        return ((CabinetRegFieldView) withText(root, title).get(0).getParent()).getEditText();
    }

    /** From the cabinet's login screen, fills the sign-up form and sends it; returns the phone as typed. */
    static String signUp(MainDashboardActivity activity, String name, String email, String phone, String password) {
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        // The form is filled only after "Password" shows, that is, once its fields are built.
        activity.findViewById(R.id.fragment_login_button_register).performClick();
        View root = activity.getWindow().getDecorView();
        waitForTop(activity, RegistrationFragment.class);
        waitForText(root, "Password");
        field(root, "Name").setText(name);
        field(root, "E-mail").setText(email);
        field(root, "Phone").setText(phone);
        field(root, "Password").setText(password);
        activity.findViewById(R.id.fragment_registration_button).performClick();
        // The phone is read back from the field after sending, so callers compare the profile with
        // the field's own text rather than the argument.
        return field(root, "Phone").getText().toString();
    }

    /** Types the credentials and taps login; the answer is left on its way. */
    private static void sendLogIn(MainDashboardActivity activity, String email, String password) {
        ((MEditTextWithIcon) activity.findViewById(R.id.fragment_login_email)).getInput().setText(email);
        ((MEditTextWithIcon) activity.findViewById(R.id.fragment_login_password)).getInput().setText(password);
        activity.findViewById(R.id.fragment_login_button_login).performClick();
    }

    private static void logIn(MainDashboardActivity activity, String email, String password) {
        // The single idle after the click may or may not bring the answer; callers that need the
        // result wait for it themselves.
        sendLogIn(activity, email, password);
        idle();
    }

    /** An account the stand-in already holds. */
    private static JsonObject account(String email, String password) {
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", password);
        // Accounts are keyed by e-mail, and the same JsonObject is stored and returned, so a test
        // can later read what the server holds for that account.
        server().<JsonObject>store("accounts").put(email, account);
        return account;
    }

    @Test
    public void registeredAccountSeesProfileAndSignsBackInAfterLogOut() {
        MainDashboardActivity activity = start();
        View root = activity.getWindow().getDecorView();
        String email = uniqueEmail("ann");
        String phone = signUp(activity, "Ann Lee", email, "5550100", "secret1");
        waitForTop(activity, ProfileFragment.class);
        waitForText(root, "Ann Lee");
        assertTrue(shows(root, email));
        assertTrue(shows(root, phone));
        // After trySave, the "shop_data" preferences must hold the profile, and the profile must
        // contain the e-mail.
        ShopDataStorage.getInstance().trySave();
        SharedPreferences stored = activity.getSharedPreferences("shop_data", Context.MODE_PRIVATE);
        assertTrue(stored.getString("profile", "").contains(email));

        activity.findViewById(R.id.cabinet_log_out_btn).performClick();
        waitForTop(activity, LoginFragment.class);
        // Logging out must clear the local token, remove the stored profile and leave no server
        // token mapped to this e-mail.
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());
        assertNull(stored.getString("profile", null));
        assertFalse(server().store("tokens").containsValue(email));

        // A wrong password brings up a dialog, and after it is confirmed the login screen is still
        // on top. The right password then opens the profile.
        logIn(activity, email, "secret2");
        waitForDialog("Wrong e-mail or password").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(top(activity) instanceof LoginFragment);
        logIn(activity, email, "secret1");
        waitForTop(activity, ProfileFragment.class);
        waitForText(root, "Ann Lee");
    }

    @Test
    public void emptyPasswordIsFlaggedWithoutRequest() {
        MainDashboardActivity activity = start();
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        EditText password = ((MEditTextWithIcon) activity.findViewById(R.id.fragment_login_password)).getInput();
        // An empty password is caught on the device: the field shows an error, the button stays
        // clickable and no dialog appears.
        logIn(activity, "nobody@example.com", "");
        assertEquals("Enter the password", String.valueOf(password.getError()));
        assertTrue(activity.findViewById(R.id.fragment_login_button_login).isClickable());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registrationFlagsFirstEmptyRequiredFieldThenServersFieldError() {
        String used = uniqueEmail("used");
        JsonObject account = account(used, "old");
        MainDashboardActivity activity = start();
        View root = activity.getWindow().getDecorView();
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        activity.findViewById(R.id.fragment_login_button_register).performClick();
        waitForText(root, "Password");
        // back from another screen, the form is built anew
        cell(activity, "Gallery");
        activity.onBackPressed();
        waitForTop(activity, RegistrationFragment.class);
        waitForText(root, "Password");

        // With only the name filled, the e-mail is the first empty required field and the only one
        // flagged; the empty password gets no error yet.
        field(root, "Name").setText("Kim");
        activity.findViewById(R.id.fragment_registration_button).performClick();
        idle();
        assertEquals("Enter the e-mail", String.valueOf(field(root, "E-mail").getError()));
        assertNull(field(root, "Password").getError());

        field(root, "E-mail").setText(used);
        field(root, "Password").setText("new-secret");
        activity.findViewById(R.id.fragment_registration_button).performClick();
        // The server's complaint lands on the e-mail field while Name carries no error. The screen
        // stays, no token is saved, and the seeded account keeps the password "old".
        waitFor("field error", () -> "This e-mail is already registered".equals(String.valueOf(field(root, "E-mail").getError())));
        assertNull(field(root, "Name").getError());
        assertTrue(top(activity) instanceof RegistrationFragment);
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());
        assertEquals("old", account.get("password").getAsString());
    }

    @Test
    public void tokenTheServerDoesNotKnowGivesWayToLogin() {
        MainDashboardActivity activity = start();
        // With a token the server does not know, opening the account must fall back to login and
        // drop the token.
        CabinetApi.getInstance().getAccessTokenHolder().setAccessToken("expired-token");
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());
    }

    @Test
    public void errorPageThatIsNotJsonShowsAnError() throws IOException {
        // a gateway in front of the cabinet answers with a page of its own
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html>Bad gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        // The URLs object belongs to the shared configuration, so the base URL is put back in
        // finally for the tests that follow.
        ApplicationDataModel.ProfileApiStrings urls = Config.get().getApplicationData().getProfileApi().get();
        String cabinet = urls.baseUrl;
        urls.baseUrl = "http://127.0.0.1:" + gateway.getAddress().getPort();
        try {
            MainDashboardActivity activity = start();
            // CabinetApi is set up again with URLs built from the changed object. It keeps the
            // existing token holder, so the token set further down is the one it uses.
            CabinetApi.init(new OkHttpClient(), null, "android", "en", false,
                    CabinetApi.getInstance().getAccessTokenHolder(), new CabinetUrlsHolder(urls));
            cell(activity, "My account");
            waitForTop(activity, LoginFragment.class);
            logIn(activity, "nobody@example.com", "pw");
            waitForDialog("Unexpected error").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Once the error dialog is dismissed, the login button is usable again.
            assertTrue(activity.findViewById(R.id.fragment_login_button_login).isClickable());

            // With a token present, the account opens the profile directly, and the profile's own
            // request meets the same error page.
            CabinetApi.getInstance().getAccessTokenHolder().setAccessToken("some-token");
            cell(activity, "My account");
            waitForTop(activity, ProfileFragment.class);
            waitForDialog("Unexpected error");
        } finally {
            urls.baseUrl = cabinet;
            gateway.stop(0);
        }
    }

    /** Each screen is left right after its request goes out: a late answer changes nothing and crashes nothing. */
    @Test
    public void answersArrivingAfterTheScreenIsLeftAreDropped() {
        String email = uniqueEmail("gone");
        account(email, "pw");
        MainDashboardActivity activity = start();
        View root = activity.getWindow().getDecorView();
        // Backing out right after the sign-up request leaves login on top once the late answer has
        // arrived, instead of a profile.
        signUp(activity, "New", uniqueEmail("new"), "5550102", "pw");
        activity.onBackPressed();
        settle();
        assertTrue(top(activity) instanceof LoginFragment);

        // Backing out right after the login request leaves no fragment at all, and the late answer
        // stores no token.
        sendLogIn(activity, email, "pw");
        activity.onBackPressed();
        settle();
        assertNull(top(activity));
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());

        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        // A full login shows the profile. The orders screen is then opened and closed again before
        // its answer can arrive.
        logIn(activity, email, "pw");
        waitForTop(activity, ProfileFragment.class);
        waitForText(root, email);
        activity.findViewById(R.id.cabinet_show_orders_btn).performClick();
        // executePendingTransactions makes the orders fragment current without running the looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(top(activity) instanceof UserOrdersFragment);
        activity.onBackPressed();
        assertTrue(top(activity) instanceof ProfileFragment);
        activity.onBackPressed();
        settle();
        assertNull(top(activity));
        // Nothing must have been logged under the "Analitics" tag while the late answers were
        // handled.
        assertTrue(ShadowLog.getLogsForTag("Analitics").isEmpty());
    }

    /** Lets answers already on their way arrive. */
    private static void settle() {
        // Five idles come to 25 looper passes and about half a second of real time.
        for (int i = 0; i < 5; i++) {
            idle();
        }
    }
}
