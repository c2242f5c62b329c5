/*
 * Shows the signed-in user's profile and lets them open their orders or log out. onStart checks
 * the stored access token: without one it leaves for the login screen, otherwise it fetches the
 * profile. One shared request is split into three filtered streams by response status. OK fills in
 * the name, email, phone and optional bonus, hides the spinner and stores the profile; ERROR shows
 * a dialog; NEED_AUTH logs out. Every subscription goes into a CompositeSubscription that is
 * created in onViewCreated and released in onDestroyView, so onViewCreated must run before
 * onStart.
 */
package com.melranor.reference.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.error.CabinetError;
import com.melranor.cabinet_api.models.response.CabinetEmptyResponse;
import com.melranor.cabinet_api.models.response.CabinetProfileResponse;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.reference.R;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.ShopDataStorage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileFragment extends InjectAbstractFragment {

    @Bind(R.id.cabinet_profile_name)
    TextView userName;

    @Bind(R.id.cabinet_show_orders_btn)
    Button showOrdersBtn;

    @Bind(R.id.tv_bonuses)
    TextView tvBonuses;

    @Bind(R.id.tv_bonuses_label)
    TextView tvBonusesLabel;

    @Bind(R.id.cabinet_profile_email)
    TextView userEmail;

    @Bind(R.id.cabinet_profile_name_label)
    TextView tvNameLabel;

    @Bind(R.id.cabinet_profile_phone)
    TextView userPhone;

    @Bind(R.id.cabinet_profile_spinner)
    View loadingIndicator;

    @Bind(R.id.cabinet_log_out_btn)
    Button btnLogOut;

    @Bind(R.id.cabinet_profile_email_label)
    TextView tvEmailLabel;

    @Bind(R.id.cabinet_user_data_container)
    ScrollView scrollView;

    @Bind(R.id.cabinet_profile_phone_label)
    TextView tvPhoneLabel;

    /**
     * Replaced each time the view is created. After onDestroyView unsubscribes it, RxJava
     * unsubscribes anything added to it at once.
     */
    CompositeSubscription subscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscription = new CompositeSubscription();
        // The alpha is 255 * 0.41 = 104.55, which the int cast cuts to 104. The four field labels
        // are therefore drawn at about 41% opacity.
        final int titleColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.text_on_background), (int) (255 * 0.41));
        tvNameLabel.setTextColor(titleColor);
        tvEmailLabel.setTextColor(titleColor);
        tvPhoneLabel.setTextColor(titleColor);
        tvBonusesLabel.setTextColor(titleColor);

        // The data and the log-out button stay hidden until an OK profile arrives. On ERROR they
        // stay hidden while the dialog shows.
        setLoading(true);
    }

    private void startProfileMaking() {
        // share() lets the three subscribers below use a single getUserProfile call instead of
        // starting one request each.
        Observable<CabinetResponse<CabinetProfileResponse>> profileGetting = CabinetApi.getInstance().getUserProfile().share();
        subscription.add(profileGetting.filter(response -> response.getType() == CabinetResponse.ResponseStatus.OK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (profile.getType() == CabinetResponse.ResponseStatus.NEED_AUTH) {
                        logOut();
                    } else {
                        userName.setText(profile.getData().getName());
                        userEmail.setText(profile.getData().getEmail());
                        userPhone.setText(profile.getData().getPhone());
                        // The bonus is optional. When it is null, the bonus views keep the
                        // visibility set in the layout.
                        if (profile.getData().getBonus() != null) {
                            // Double.toString always prints a decimal part, so an amount of 150
                            // shows as "150.0".
                            tvBonuses.setText(Double.toString(profile.getData().getBonus().amount));
                            tvBonuses.setVisibility(View.VISIBLE);
                            tvBonusesLabel.setVisibility(View.VISIBLE);
                        }

                        setLoading(false);
                        // A copy of the profile data is kept in the ShopDataStorage singleton.
                        ShopDataStorage.getInstance().setProfileInfo(profile.getData());
                    }
                }));

        // This stream only shows the message; subscribe() with no arguments just starts it.
        subscription.add(profileGetting.filter(response -> response.getType() == CabinetResponse.ResponseStatus.ERROR)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(err -> showError(err.getError()))
                .subscribe());

        subscription.add(profileGetting.filter(response -> response.getType() == CabinetResponse.ResponseStatus.NEED_AUTH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((r) -> logOut()));
    }

    /**
     * Also bound to the button by the view binder. Every item that arrives runs the handler,
     * whatever its status, and the mapping only makes sure a non-null item reaches it.
     */
    @OnClick(R.id.cabinet_log_out_btn)
    public void logOut() {
        // A missing server response is still treated as a completed log-out
        Observable<CabinetResponse<CabinetEmptyResponse>> loggingOut = CabinetApi.getInstance().logOut().map(response ->
                response == null ? new CabinetResponse<CabinetEmptyResponse>(new CabinetError(CabinetResponse.ResponseStatus.OK, "Emtpy response")) : response)
                .share();

        subscription.add(loggingOut.observeOn(AndroidSchedulers.mainThread()).doOnNext(response -> {
            // The token and the stored profile are cleared and saved before the login screen
            // opens.
            CabinetApi.getInstance().getAccessTokenHolder().clearAccessToken();
            ShopDataStorage.getInstance().setProfileInfo(null);
            ShopDataStorage.getInstance().trySave();
            FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), LoginFragment.class, true);
        }).subscribe());
    }

    @OnClick(R.id.cabinet_show_orders_btn)
    public void showUserOrders() {
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), UserOrdersFragment.class, true);
    }

    /**
     * The dialog's own button closes it, and nothing else reacts to the error.
     */
    private void showError(String err) {
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.error))
                .setMessage(err)
                .setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> dialogInterface.dismiss())
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, so the profile is fetched anew each
        // time and the new subscriptions join the same composite.
        if (!CabinetApi.getInstance().getAccessTokenHolder().checkAccessToken()) {
            // Removes the top back-stack entry before the login screen is opened.
            getFragmentManager().popBackStack();
            FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), LoginFragment.class, true);
        } else {
            startProfileMaking();
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.personal_area_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running when the screen is left are dropped with it.
        subscription.unsubscribe();
    }

    /**
     * Swaps the spinner with the data container and the log-out button.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            scrollView.setVisibility(View.GONE);
            btnLogOut.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            btnLogOut.setVisibility(View.VISIBLE);
        }
    }
}
