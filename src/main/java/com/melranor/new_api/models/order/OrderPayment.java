/*
 * A payment option built only through the nested Deserializer, which chooses the PaymentType
 * subclass from the JSON type tag. Callers tell the kinds apart by the class of getType(): Cash
 * carries no data, and YandexMoney carries a purse and a client id. All fields are final, so an
 * instance does not change after parsing.
 */
package com.melranor.new_api.models.order;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/** A payment type a delivery method accepts. */
public class OrderPayment {
    private final String id;
    private final String title;
    private final PaymentType type;

    /**
     * Private: instances come from Deserializer.
     */
    private OrderPayment(String id, String title, PaymentType type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public PaymentType getType() {
        return type;
    }

    /**
     * Has no members of its own; its two nested subclasses are the only kinds.
     */
    public abstract static class PaymentType {
        /** Paid on delivery or at the pickup point. */
        public static class Cash extends PaymentType {
        }

        /** Paid online to a wallet through the payment SDK (see YandexMoneyClient). */
        public static class YandexMoney extends PaymentType {
            private final String purse;
            private final String clientId;

            /**
             * Package-private, so within this code only Deserializer creates it.
             */
            YandexMoney(String purse, String clientId) {
                this.purse = purse;
                this.clientId = clientId;
            }

            public String getPurse() {
                return purse;
            }

            public String getClientId() {
                return clientId;
            }
        }
    }

    /** JSON {"id", "title", "type": "cash" | "e_wallet", and for e_wallet "purse", "clientId"}. */
    public static class Deserializer implements JsonDeserializer<OrderPayment> {
        @Override
        public OrderPayment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject o = json.getAsJsonObject();
            // Only the exact string e_wallet selects YandexMoney; cash or any other value becomes
            // Cash. For {"type":"e_wallet","purse":"p","clientId":"c"} the result holds purse p
            // and client id c. A missing key makes get return null, and the call throws.
            PaymentType type = "e_wallet".equals(o.get("type").getAsString())
                    ? new PaymentType.YandexMoney(o.get("purse").getAsString(), o.get("clientId").getAsString())
                    : new PaymentType.Cash();
            return new OrderPayment(o.get("id").getAsString(), o.get("title").getAsString(), type);
        }
    }
}
