/*
 * Stand-in for the payment SDK's PaymentActivity (the wallet payment screen), which can't be had here.
 * It has only the builder YandexMoneyClient uses. As a payment-service stand-in it always finishes
 * unpaid (RESULT_CANCELED) unless a test's own call to setAnswerPaid(true) makes it answer paid.
 */
package ru.yandex.money.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PATTERN_ID = "pattern_id";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_CLIENT_ID = "client_id";
    public static final String EXTRA_HOST = "host";

    private static boolean answerPaid;

    /** For tests only: whether the stand-in answers paid. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static Builder getBuilder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(answerPaid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    public static class Builder {
        private final Intent intent;

        private Builder(Activity activity) {
            intent = new Intent(activity, PaymentActivity.class);
        }

        public Builder setPaymentParams(String patternId, Map<String, String> params) {
            intent.putExtra(EXTRA_PATTERN_ID, patternId);
            intent.putExtra(EXTRA_PARAMS, new HashMap<>(params));
            return this;
        }

        public Builder setClientId(String clientId) {
            intent.putExtra(EXTRA_CLIENT_ID, clientId);
            return this;
        }

        public Builder setHost(String host) {
            intent.putExtra(EXTRA_HOST, host);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
