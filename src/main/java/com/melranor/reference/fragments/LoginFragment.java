/*
 * Runs the login screen. It checks that login and password are non-empty, then calls CabinetApi's
 * login with the push token, region id and any stored delivery phone and email. On success it
 * stores the access token and switches to the profile screen; on an error response it shows the
 * message in a dialog. One shared request feeds two subscriptions, one for each outcome. Both live
 * in a CompositeSubscription created in onViewCreated and unsubscribed in onDestroyView. The login
 * button is unclickable while a request is pending and becomes clickable again through the error
 * dialog's OK button.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.CabinetTokenResponse;
import com.melranor.new_api.KeyType;
import com.melranor.new_api.KeyValueStorage;
import com.melranor.reference.R;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.utils.statistics_new.OpenPageEvents;
import com.melranor.reference.utils.storage.AppIdProvider;
import com.melranor.reference.views.MEditTextWithIcon;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginFragment extends InjectAbstractFragment {

    @Bind(R.id.fragment_login_button_login)
    Button loginButton;

    @Override
    public String getTitle() {
        return getString(R.string.log_in);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_login;
    }


    /**
     * Wired to the register button by the view binder's click listener.
     */
    @OnClick(R.id.fragment_login_button_register)
    protected void goToRegistrationFragment(View v) {
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), RegistrationFragment.class, true);
    }

    public LoginFragment() {
    }

    @Bind(R.id.fragment_login_email)
    MEditTextWithIcon loginView;

    @Bind(R.id.fragment_login_password)
    MEditTextWithIcon passwordView;

    CompositeSubscription subscription;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new composite is created for each view, because the one from the previous view was
        // unsubscribed in onDestroyView. An unsubscribed CompositeSubscription unsubscribes
        // anything added to it later.
        subscription = new CompositeSubscription();
        passwordView.setRequired(true);
        loginView.setRequired(true);

        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Alpha 102 out of 255 gives the input text about 40% opacity.
        int color = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.text_on_background), 102);

        passwordView.getInput().setTextColor(color);
        loginView.getInput().setTextColor(color);

        loginButton.setOnClickListener(v -> startLogIn());
    }

    private void showErrorMessage(TextView textView, String message) {
        textView.setError(message);
    }

    private void startLogIn() {
        if (checkInput()) {
            // Blocks further login taps until the request finishes. Only the error dialog's OK
            // button makes the button clickable again; the success path leaves this screen.
            loginButton.setClickable(false);
            // Null when no push token has been saved under "pushToken".
            String pushToken = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pushToken",null);
            String regionId = ShopDataStorage.getRegionId();
            String phone = null;
            String email = null;
            Optional<Map<String, String>> deliveryInfoOpt = KeyValueStorage.getInstance(getContext()).getMap(KeyType.deliveryInfo);
            // Phone and email come from the stored delivery info map and stay null when it is
            // absent or lacks those keys.
            if (deliveryInfoOpt.isPresent()){
                phone = deliveryInfoOpt.get().get("phone") != null ? deliveryInfoOpt.get().get("phone") : null;
                email = deliveryInfoOpt.get().get("email") != null ? deliveryInfoOpt.get().get("email")  : null;
            }
            CabinetApi.getInstance().setAppId(AppIdProvider.getAppId(getContext()).get());
            // share lets the two subscriptions below reuse one upstream subscription, so the login
            // request is not sent once per subscriber.
            final Observable<CabinetResponse<CabinetTokenResponse>> auth = CabinetApi.getInstance().logInCabinet(loginView.getValue(), passwordView.getValue(), pushToken, regionId,phone,email).share();
            // CabinetApi turns failures, network ones included, into error responses, which the
            // second subscription shows.
            subscription.add(auth.filter((cabinetBase) -> !cabinetBase.hasError()).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(Observable.empty())
                    .doOnNext(cabinetBase -> {
                // The token is stored before the profile screen opens. Login is popped off the
                // back stack first, and then the profile screen is opened.
                CabinetApi.getInstance().getAccessTokenHolder().setAccessToken(cabinetBase.getData().getAccessToken());
                getFragmentManager().popBackStack();
                FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), ProfileFragment.class, true);
            }).subscribe());
            // Error responses come here and are shown in a dialog. The button stays unclickable
            // until that dialog's OK is pressed.
            subscription.add(auth.filter((cabinetBase) -> cabinetBase.hasError()).observeOn(AndroidSchedulers.mainThread()).doOnNext(err -> showError(err.getError())).subscribe());
        }
    }

    private void showError(String err) {
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle).setTitle(getString(R.string.login_failed))
                .setMessage(err).setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            loginButton.setClickable(true);
        }).show();
    }

    private boolean checkInput() {
        // Login is checked first, so when both fields are empty only the login field shows an
        // error.
        if (loginView.getValue().length() == 0) {
            showErrorMessage(loginView.getInput(), getString(R.string.login_input_hint));
            return false;
        }
        if (passwordView.getValue().length() == 0) {
            showErrorMessage(passwordView.getInput(), getString(R.string.password_input_hint));
            return false;
        }
        return true;

    }

    @Override
    public void onStart() {
        super.onStart();
        // A page-open event is logged on every onStart, including returns to this screen.
        Events.get(getActivity()).navigation().onPageOpen(OpenPageEvents.login.name());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A login still running when the screen is left is dropped with it.
        subscription.unsubscribe();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after the views have restored their saved text, so both fields are emptied and
        // entered credentials do not come back after the view is recreated.
        loginView.getInput().setText("");
        passwordView.getInput().setText("");
    }
}
