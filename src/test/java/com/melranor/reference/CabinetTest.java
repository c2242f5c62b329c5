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
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.LoginFragment;
import com.melranor.reference.fragments.ProfileFragment;
import com.melranor.reference.fragments.RegistrationFragment;
import com.melranor.reference.utils.CabinetRegFieldView;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.views.MEditTextWithIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CabinetTest {
    static EditText field(View root, String title) {
        return ((CabinetRegFieldView) withText(root, title).get(0).getParent()).getEditText();
    }

    /** From the cabinet's login screen, fills the sign-up form and sends it; returns the phone as typed. */
    static String signUp(MainDashboardActivity activity, String name, String email, String phone, String password) {
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        activity.findViewById(R.id.fragment_login_button_register).performClick();
        View root = activity.getWindow().getDecorView();
        waitForTop(activity, RegistrationFragment.class);
        waitForText(root, "Password");
        field(root, "Name").setText(name);
        field(root, "E-mail").setText(email);
        field(root, "Phone").setText(phone);
        field(root, "Password").setText(password);
        activity.findViewById(R.id.fragment_registration_button).performClick();
        return field(root, "Phone").getText().toString();
    }

    private static void logIn(MainDashboardActivity activity, String email, String password) {
        ((MEditTextWithIcon) activity.findViewById(R.id.fragment_login_email)).getInput().setText(email);
        ((MEditTextWithIcon) activity.findViewById(R.id.fragment_login_password)).getInput().setText(password);
        activity.findViewById(R.id.fragment_login_button_login).performClick();
        idle();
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
        ShopDataStorage.getInstance().trySave();
        SharedPreferences stored = activity.getSharedPreferences("shop_data", Context.MODE_PRIVATE);
        assertTrue(stored.getString("profile", "").contains(email));

        activity.findViewById(R.id.cabinet_log_out_btn).performClick();
        waitForTop(activity, LoginFragment.class);
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());
        assertNull(stored.getString("profile", null));
        assertFalse(server().store("tokens").containsValue(email));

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
        logIn(activity, "nobody@example.com", "");
        assertEquals("Enter the password", String.valueOf(password.getError()));
        assertTrue(activity.findViewById(R.id.fragment_login_button_login).isClickable());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void registrationFlagsFirstEmptyRequiredFieldThenServersFieldError() {
        String used = uniqueEmail("used");
        JsonObject account = new JsonObject();
        account.addProperty("email", used);
        account.addProperty("password", "old");
        server().<JsonObject>store("accounts").put(used, account);
        MainDashboardActivity activity = start();
        View root = activity.getWindow().getDecorView();
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        activity.findViewById(R.id.fragment_login_button_register).performClick();
        waitForText(root, "Password");

        field(root, "Name").setText("Kim");
        activity.findViewById(R.id.fragment_registration_button).performClick();
        idle();
        assertEquals("Enter the e-mail", String.valueOf(field(root, "E-mail").getError()));
        assertNull(field(root, "Password").getError());

        field(root, "E-mail").setText(used);
        field(root, "Password").setText("new-secret");
        activity.findViewById(R.id.fragment_registration_button).performClick();
        waitFor("field error", () -> "This e-mail is already registered".equals(String.valueOf(field(root, "E-mail").getError())));
        assertNull(field(root, "Name").getError());
        assertTrue(top(activity) instanceof RegistrationFragment);
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());
        assertEquals("old", account.get("password").getAsString());
    }

    @Test
    public void tokenTheServerDoesNotKnowGivesWayToLogin() {
        MainDashboardActivity activity = start();
        CabinetApi.getInstance().getAccessTokenHolder().setAccessToken("expired-token");
        cell(activity, "My account");
        waitForTop(activity, LoginFragment.class);
        assertFalse(CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken());
    }
}
