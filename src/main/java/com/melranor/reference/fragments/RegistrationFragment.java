/*
 * Builds a sign-up form from the field list the cabinet API returns, checks the user's input, and
 * submits it, then stores the access token and opens the profile screen. onViewCreated requests
 * the fields, and one shared stream routes the reply to onFieldsLoaded or to an error dialog.
 * onFieldsLoaded fills fieldsListValues and builds one CabinetRegFieldView per field. A button
 * click runs checkInput, which collects non-empty inputs into registrationRequestParams keyed by
 * field id. registrationClick then sends them and routes the reply to onRegistered, setErrors or
 * showError. All subscriptions live in one CompositeSubscription that is created per view and
 * cancelled in onDestroyView.
 */
package com.melranor.reference.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.annimon.stream.Optional;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.error.CabinetError;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.RegistrationResponse;
import com.melranor.cabinet_api.models.response.SignUpField;
import com.melranor.cabinet_api.models.response.SignUpFieldsResponse;
import com.melranor.new_api.KeyType;
import com.melranor.new_api.KeyValueStorage;
import com.melranor.reference.R;
import com.melranor.reference.anotations.NeedInternetAccess;
import com.melranor.reference.utils.CabinetRegFieldView;
import com.melranor.reference.utils.FragmentUtils;
import com.melranor.reference.utils.ShopDataStorage;
import com.melranor.reference.utils.statistics_new.Events;
import com.melranor.reference.utils.statistics_new.OpenPageEvents;
import com.melranor.reference.utils.storage.AppIdProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@NeedInternetAccess
public class RegistrationFragment extends InjectAbstractFragment {

    /**
     * Created anew in onViewCreated and unsubscribed in onDestroyView; once unsubscribed, a
     * CompositeSubscription cancels anything later added to it, so it is never carried over to a
     * new view.
     */
    CompositeSubscription   subscription;
    /**
     * Field definitions from the last successful fields reply; entry i describes the view at index
     * i of fieldsListViews. It is null until the fields arrive.
     */
    List<SignUpField>       fieldsListValues;
    List<CabinetRegFieldView>   fieldsListViews = new ArrayList<>();
    /**
     * Rebuilt by every checkInput call, mapping field id to entered text and holding only
     * non-empty inputs.
     */
    HashMap<String, String> registrationRequestParams = new HashMap<>();

    @Bind(R.id.fragment_registration_button)
    View                    registerButton;
    @Bind(R.id.registration_fields_container)
    LinearLayout            fieldsContainer;
    @Bind(R.id.registration_card)
    CardView                fieldsCard;
    @Bind(R.id.registration_progress_bar)
    View                    loadingIndicator;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subscription = new CompositeSubscription();

        registerButton.setOnClickListener(this::onRegisterButtonClick);

        // Hides the form card and shows the progress bar until onFieldsLoaded swaps them back.
        setLoadingVisibility(true);
        //получаем поля для регистрации
        CabinetApi.getInstance().setAppId(AppIdProvider.getAppId(getContext()).get());
        // A null reply becomes an error in requireResponse, and onErrorResumeNext turns any error
        // into an empty stream, so after a failure neither subscriber below receives an item.
        // share with replay(1) and refCount runs one request for both subscribers and hands the
        // single reply to each of them.
        Observable<CabinetResponse<SignUpFieldsResponse>> registrationFields = CabinetApi.getInstance()
                .getRegistrationFields()
                .map(RegistrationFragment::requireResponse)
                .onErrorResumeNext(Observable.empty())
                .map(RegistrationFragment::requireResponse)
                .share().replay(1).refCount();

        // Successful replies go to onFieldsLoaded on the main thread, where views may be changed.
        Subscription createFields = registrationFields
                .filter(RegistrationFragment::isFieldsResponseOk)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onFieldsLoaded)
                .subscribe();

        // Replies flagged as errors show their error text in a dialog instead.
        Subscription showError = registrationFields
                .filter(response -> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onFieldsLoadError)
                .subscribe();

        subscription.add(createFields);
        subscription.add(showError);
    }

    void onRegisterButtonClick(View viewClick) {
        registrationClick();
    }

    static Boolean isFieldsResponseOk(CabinetResponse fields) {
        return !fields.hasError();
    }

    /**
     * The cast is unchecked; when the reply has no data the Optional stays empty, so no form is
     * built and the progress bar stays shown.
     */
    void onFieldsLoaded(CabinetResponse fields) {
        Optional<List<SignUpField>> fieldList = Optional.ofNullable(((CabinetResponse<SignUpFieldsResponse>) fields).getData())
                .map(data -> data.getFields());

        if (fieldList.isPresent()) {
            fieldsListValues = fieldList.get();
            createRegistrationForm();
            setLoadingVisibility(false);
        }
    }

    void onFieldsLoadError(CabinetResponse err) {
        showError(err.getError());
    }

    /**
     * The dialog's OK button only closes it, so the user stays on this screen and can try again.
     */
    private void showError(String err) {
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.error))
                .setMessage(err)
                .setPositiveButton(getString(R.string.ok), RegistrationFragment::dismissDialog)
                .show();
    }

    static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Views are added in the same order as fieldsListValues, and setErrors depends on the two
     * lists lining up by index; views from an earlier layout of this screen are cleared first.
     */
    private void createRegistrationForm() {
        Context cntx = getContext();
        fieldsListViews.clear();
        for (SignUpField field: fieldsListValues) {
            CabinetRegFieldView view = new CabinetRegFieldView(cntx);

            // The view keeps its own required flag, type and id, so checkInput can validate and
            // key the request from the views alone.
            view.setRequired(field.isRequired());
            view.setType(field.getType());
            view.setFieldId(field.getId());

            TextView textView = view.getTextView();
            textView.setText(field.getTitle());

            EditText editText = view.getEditText();
            editText.setTextColor(ContextCompat.getColor(cntx, android.R.color.black));
            editText.setHintTextColor(ActivityCompat.getColor(cntx, R.color.dark_alpha));
            editText.setHighlightColor(ActivityCompat.getColor(cntx, R.color.application_color_accent));

            // Only PASSWORD, PHONE and EMAIL change the keyboard; any other type, such as TEXT,
            // keeps the EditText's current input type.
            switch (field.getType()) {
                case PASSWORD: {
                    view.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    view.getEditText().setTransformationMethod(new PasswordTransformationMethod());
                    break;
                }
                case PHONE: {
                    view.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                    // Formats the number as it is typed; the formatted text is what checkInput
                    // later sends.
                    view.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                    break;
                }
                case EMAIL: {
                    view.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                }
            }
            // List and container are filled in the same step, which keeps the list index equal to
            // the field index.
            fieldsListViews.add(view);
            fieldsContainer.addView(view);
        }
    }

    private void registrationClick() {
        if (checkInput()) {
            // Read from the default preferences under "pushToken"; it is null when nothing was
            // saved and is passed on as is.
            String pushToken = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("pushToken", null);
            String regionId = ShopDataStorage.getRegionId();
            // Phone and email saved with delivery info are sent along when present; otherwise both
            // stay null.
            Optional<Map<String, String>> savedFields = KeyValueStorage.getInstance(getContext()).getMap(KeyType.deliveryInfo);
            String savedPhone = null;
            String savedEmail = null;
            if (savedFields.isPresent()) {
                savedPhone = savedFields.get().get("phone");
                savedEmail = savedFields.get().get("email");
            }
            // Here a thrown error becomes an error response, so failures reach the error
            // subscribers. share lets the three subscribers below use one request. These
            // subscriptions join the composite, so they are cancelled in onDestroyView.
            Observable<CabinetResponse<RegistrationResponse>> register =  CabinetApi.getInstance()
                    .registerInCabinet(registrationRequestParams, pushToken, regionId, savedPhone, savedEmail)
                    .map(RegistrationFragment::requireResponse)
                    .onErrorReturn(RegistrationFragment::toErrorResponse)
                    .share();

            // Each click adds three more subscriptions to the composite; a reply without an error
            // flag goes to onRegistered on the main thread.
            subscription.add(register
                    .filter(RegistrationFragment::isTokenResponseOk)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(this::onRegistered)
                    .subscribe());

            // An error reply that has data hands its per-field messages to setErrors, which also
            // clears messages on fields not listed.
            subscription.add(register
                    .filter(response -> response.hasError() && response.getData() != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        setErrors(response.getData().getErrors());
                    }));

            // This filter also matches every reply the previous one matches when the data carries
            // its own error, so such a reply both updates field errors and shows the reply's
            // top-level error text in a dialog.
            subscription.add(register
                    .filter(response -> response.hasError() && response.getData() != null
                            && response.getData().getError() != null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        showError(response.getError());
                    }));
        }
    }

    /**
     * Turns a null reply into a NullPointerException, so the following onErrorResumeNext or
     * onErrorReturn handles it like a failed request.
     */
    static <T> CabinetResponse<T> requireResponse(CabinetResponse<T> repsonse) {
        if (repsonse == null)
            throw new NullPointerException("Empty response");
        return repsonse;
    }

    /**
     * The message comes from getLocalizedMessage and may be null when the throwable has none.
     */
    static <T> CabinetResponse<T> toErrorResponse(Throwable e) {
        return new CabinetResponse<>(new CabinetError(CabinetResponse.ResponseStatus.ERROR,
                e.getLocalizedMessage()));
    }

    static Boolean isTokenResponseOk(CabinetResponse token) {
        return !token.hasError();
    }

    /**
     * Stores the new token on the shared API instance first, then removes this screen from the
     * back stack and opens ProfileFragment, so the profile screen opens after the token is stored.
     */
    void onRegistered(CabinetResponse token) {
        CabinetApi.getInstance().getAccessTokenHolder()
                .setAccessToken(((CabinetResponse<RegistrationResponse>)token).getData().getAccessToken());
        getFragmentManager().popBackStack();
        FragmentUtils.doOpenFragmentDependsOnInternetAccess(getActivity(), ProfileFragment.class, true);
    }

    /**
     * Returns false at the first empty required field after setting a type-specific hint as its
     * error; later fields are not checked, and registrationRequestParams is left partly filled.
     * Example: for email (required, filled), phone (required, empty) and name, the map gets email,
     * phone shows the phone hint, the result is false, and name is skipped. Empty optional fields
     * are left out of the map.
     */
    private boolean checkInput() {
        registrationRequestParams.clear();
        for (CabinetRegFieldView fieldView: fieldsListViews) {
            if (fieldView.getEditText().getText().length() != 0) {
                registrationRequestParams.put(fieldView.getFieldId(), fieldView.getEditText().getText().toString());
            } else {
                if (fieldView.isRequired()) {
                    // A required field whose type is not listed gets no message but still stops
                    // the check.
                    switch (fieldView.getType()) {
                        case PASSWORD:
                            fieldView.setInputError(getString(R.string.password_input_hint));
                            break;
                        case PHONE:
                            fieldView.setInputError(getString(R.string.phone_input_hint));
                            break;
                        case EMAIL:
                            fieldView.setInputError(getString(R.string.email_input_hint));
                            break;
                        case TEXT:
                            fieldView.setInputError(getString(R.string.data_input_hint));
                            break;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Pairs fieldsListValues[i] with fieldsListViews[i] and gives each view the message of the
     * first error whose field id matches, or null to clear an old one. With errors [{phone,
     * "taken"}], the phone view shows "taken" and every other view is cleared; with a null list,
     * every view is cleared.
     */
    void setErrors(@Nullable List<RegistrationResponse.Error> errors) {
        for (int i = 0; i < fieldsListValues.size(); ++i) {
            SignUpField fieldValue = fieldsListValues.get(i);
            CabinetRegFieldView fieldView = fieldsListViews.get(i);

            if (errors != null) {
                String error = null;
                for (int j = 0; j < errors.size(); ++j) {

                    if (errors.get(j).getFieldId().equals(fieldValue.getId())) {
                        error = errors.get(j).getErrorMessage();
                        break;
                    }
                }
                fieldView.setInputError(error);
            } else {
                fieldView.setInputError(null);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Reports a page-open event named after the registration page on every start, so returning
        // to this screen counts again.
        Events.get(getActivity()).navigation()
                .onPageOpen(OpenPageEvents.registration.name());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_registration;
    }

    @Override
    public String getTitle() {
        return getString(R.string.sign_up);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the fields-loading and registration subscriptions so callbacks do not touch
        // unbound views.
        subscription.unsubscribe();
    }

    /**
     * After each call exactly one of the form card and the progress bar is visible.
     */
    void setLoadingVisibility(boolean isLoading) {
        if (isLoading) {
            fieldsCard.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            fieldsCard.setVisibility(View.VISIBLE);
        }

    }

}
