/*
 * Fetches a feedback form by formId and builds one field view per form field through a controller
 * factory. It collects each field's latest answer and validity and posts the answers back.
 * onCreate reads formId from the arguments, and onCreateView shows progress with the confirm
 * button inactive. onStart then calls updateTask, which loads the form once and calls buildUi.
 * Controllers report through the shared listener into answers and correct, and notifyDataChanged
 * activates the button once every required field reports valid. A click posts the answers keyed by
 * field id. On success the fragment pops itself; on failure a dialog is shown, and dismissing it
 * re-enables the button.
 */
package com.melranor.reference.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.new_api.Api;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.new_api.models.feedback.Form;
import com.melranor.new_api.models.feedback.FormPostResponse;
import com.melranor.reference.R;
import com.melranor.reference.utils.BundleUtils;
import com.melranor.reference.utils.DialogUtils;
import com.melranor.reference.views.feed_back.ControllerFactory;
import com.melranor.reference.views.feed_back.FactoryImplimentaiton;
import com.melranor.reference.views.feed_back.IFeedBackFieldController;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFormFragment extends BasicContentFragment {
    protected String formId;
    Form form;
    private ControllerFactory factory = new FactoryImplimentaiton();
    /**
     * Holds the latest validity each controller reported, next to answers, which holds the latest
     * value. A field appears in either map only after its controller has called the listener.
     */
    private HashMap<Field, Boolean> correct = new HashMap<>();
    private HashMap<Field, Object> answers = new HashMap<>();
    /**
     * One listener is shared by all field controllers. Each report overwrites that field's entries
     * and re-evaluates the button.
     */
    private IFeedBackFieldController.Listener listener = (data, field, isCorrect) -> {
        answers.put(field, data);
        correct.put(field, isCorrect);
        notifyDataChanged();
    };

    private void notifyDataChanged() {
        // Counts required fields that have reported and whose last report was valid; optional
        // fields never count. For example, with 3 required fields reported as true, true and
        // false, the count is 2, which is not 3, so the button stays inactive.
        long count = Stream.of(form.fields)
                .filter((field) -> field.required && correct.containsKey(field))
                .map((field) -> correct.get(field))
                .filter((correct) -> correct)
                .count();
        // With no required fields both sides are 0, but this only runs after some controller
        // reports. Until then the button keeps the inactive state set in onCreateView.
        boolean isCorrect = count == getReauaredCount();

        // The listener can fire before onCreateView has set confirmButton, so the null check
        // guards that case.
        if (confirmButton != null) {
            setButtonActive(isCorrect);
        }
    }

    private void setButtonActive(boolean b) {
        // Clickability switches at once. The fade runs only when the alpha is not already at the
        // target side: to 1 from anything below full opacity, and to 0.3 only from full opacity.
        confirmButton.setClickable(b);
        if (b && confirmButton.getAlpha()!=1) {
            confirmButton.animate().alpha(1);
        } else if (!b && !(confirmButton.getAlpha() < 1)) {
            confirmButton.animate().alpha(0.3f);
        }
    }

    private int getReauaredCount() {
        return (int) Stream.of(form.fields)
                .filter((field) -> field.required)
                .count();
    }

    private LinearLayout linearLayout;
    @Override
    protected String getTitle() {
        return getString(R.string.form_title);
    }
    Button confirmButton;
    View progressView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.feedback_fragment, container, false);
        progressView = root.findViewById(R.id.progress_view);
        linearLayout = (LinearLayout) root.findViewById(R.id.fields);
        confirmButton = (Button) root.findViewById(R.id.feedback_confirmButton);
        confirmButton.setOnClickListener((v) -> {
            sendAnswer();
            // Disabled right after the send starts so repeated taps cannot post twice. The failure
            // dialog's dismiss listener turns it back on.
            confirmButton.setEnabled(false);
        });
        // Starts inactive and behind the progress view until the form is loaded and fields report.
        // After setOnClickListener, which would make the button clickable again.
        setButtonActive(false);
        progressView.setVisibility(View.VISIBLE);

        return root;
    }

    final void sendAnswer(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard, which a text field may still hold open, before the progress
        // view covers the form.
        imm.hideSoftInputFromWindow(confirmButton.getWindowToken(), 0);
        progressView.setVisibility(View.VISIBLE);
        // Re-keys answers from Field objects to their ids, which is the shape postForm receives.
        // Fields that never reported are absent from the map.
        Map<String, Object> map = Stream.of(answers.entrySet())
                .map((entry) -> {
                    return new Pair<>(entry.getKey().id, entry.getValue());
                })
                .collect(Collectors.toMap((pair) -> pair.first, (pair) -> pair.second));
        Api.getInstance().postForm(formId,map).invoke(new Api.ResultListener<FormPostResponse>() {
            @Override
            public void onResult(@NonNull FormPostResponse result) {
                progressView.setVisibility(View.GONE);
                // A result with a non-empty error string counts as a failure, even though it
                // arrives through onResult.
                if (result.error != null && !result.error.isEmpty()){
                    showAlertMesage();
                    return;
                }
                FeedBackFormFragment.this.getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onError(Throwable error) {
                progressView.setVisibility(View.GONE);
                showAlertMesage();
            }

            private void showAlertMesage(){
                DialogUtils dialogUtils = new DialogUtils(getContext());
                Dialog dialog = dialogUtils.confirmSendForm();
                // The button is re-enabled only when the dialog is dismissed, so the user can
                // retry after reading it.
                dialog.setOnDismissListener(dialog1 -> confirmButton.setEnabled(true));
                dialog.show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        updateTask();
    }

    final void updateTask(){
        // The form is fetched only while it is null, so a failed load is retried on the next
        // onStart. With a cached form, a visible progress view means the view was recreated by
        // onCreateView. In that case the fields are rebuilt into the new layout without fetching
        // again.
        if (form==null) {
            Api.getInstance().getForm(formId).invoke(new Api.ResultListener<Form>() {
                @Override
                public void onResult(@NonNull Form result) {
                    form = result;
                    buildUi();
                }

                @Override
                public void onError(Throwable error) {
                    // On failure the progress view is hidden and no message is shown. form stays
                    // null, so the next onStart fetches again.
                    progressView.setVisibility(View.GONE);
                }
            });

        } else if (progressView.getVisibility() == View.VISIBLE){
            buildUi();
        }
    }

    final void buildUi(){
        for (Field f : form.fields) {
            IFeedBackFieldController controller = factory.build(f);
            // Fields for which the factory returns no controller are left out of the layout.
            if (controller != null) {
                handleField(controller, linearLayout);
            }
        }
        if (form.title != null && !form.title.isEmpty()) {
            // A missing or empty form title keeps the title from getTitle.
            setTitle(form.title);
        }
        progressView.setVisibility(View.GONE);
    }

    private <Data, T extends Field<Data>> void handleField(IFeedBackFieldController<Data, T> controller, ViewGroup g) {
        // The listener is set before the view is requested, so any report made while the
        // controller builds its view still reaches answers and correct.
        controller.setListener(listener);
        controller.getView(g.getContext(),g);
    }

    public static FeedBackFormFragment getInstance(String formId){
        FeedBackFormFragment fragment = new FeedBackFormFragment();
        // formId is stored through BundleUtils, and onCreate reads it back by its String type.
        fragment.setArguments(BundleUtils.toBundle(new Bundle(), formId));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onStart, so formId is set before updateTask uses it to fetch the
        // form.
        formId = BundleUtils.fromBundle(getArguments(), String.class);
    }

}
