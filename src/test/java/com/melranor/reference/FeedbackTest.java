/*
 * Opens the feedback form from the "Write to us" block and checks when its send button is active
 * and what the test server's "answers" store keeps for form id "1". openForm must run first, since
 * it sets the activity, root, send and message fields that both tests use. Answers are stored by
 * field id, such as message and topic.
 */
package com.melranor.reference;

import static com.melranor.reference.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melranor.reference.activity.MainDashboardActivity;
import com.melranor.reference.fragments.FeedBackFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private MainDashboardActivity activity;
    private View root;
    private Button send;
    private EditText message;

    private void openForm() {
        activity = start();
        root = activity.getWindow().getDecorView();
        waitForText(root, "Write to us");
        ((View) withText(root, "Write to us").get(0).getParent()).performClick();
        waitForTop(activity, FeedBackFormFragment.class);
        waitForText(root, "Message *");
        send = (Button) activity.findViewById(R.id.feedback_confirmButton);
        message = (EditText) activity.findViewById(R.id.feedback_field_input);
    }

    private static JsonObject stored() {
        return server().<JsonObject>store("answers").get("1");
    }

    @Test
    public void sendStaysOffUntilMessageIsFilledAndAnswersAreStoredByFieldId() {
        openForm();
        // Choosing a topic alone is not enough; the required message is still empty.
        assertFalse(send.isClickable());
        click(root, "Complaint");
        assertFalse(send.isClickable());

        // The time suffix makes the text unique, so an answer stored by another test cannot match.
        String text = "The tea came cold " + System.nanoTime();
        message.setText(text);
        assertTrue(send.isClickable());
        send.performClick();
        waitFor("stored answers", () -> stored() != null && text.equals(stored().get("message").getAsString()));
        assertEquals("Complaint", stored().get("topic").getAsString());
        // The form closes after a successful send, leaving no fragment on top.
        waitFor("form closes", () -> top(activity) == null);
    }

    @Test
    public void refusedAnswerShowsDialog() {
        openForm();
        // The server's form now requires the topic, which the loaded form leaves optional.
        JsonObject topic = server().data.getAsJsonObject("forms").getAsJsonObject("1")
                .getAsJsonArray("fields").get(1).getAsJsonObject();
        // Changes the server's shared form data, so finally sets it back.
        topic.addProperty("required", true);
        try {
            String text = "Refused " + System.nanoTime();
            message.setText(text);
            assertTrue(send.isClickable());
            send.performClick();
            android.support.v7.app.AlertDialog dialog = waitForDialog(activity.getString(R.string.feedback_send_failed));
            // The send button stays disabled while the failure dialog is shown and is enabled
            // again after OK.
            assertFalse(send.isEnabled());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(send.isEnabled());
            assertTrue(top(activity) instanceof FeedBackFormFragment);
            // Either nothing is stored or the stored answer is an older one.
            assertTrue(stored() == null || !text.equals(stored().get("message").getAsString()));
        } finally {
            topic.addProperty("required", false);
        }
    }
}
