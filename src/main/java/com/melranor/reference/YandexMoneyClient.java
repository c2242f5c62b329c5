/*
 * Launches a Yandex.Money peer-to-peer payment screen through the SDK's PaymentActivity and
 * handles its outcome through one shared instance. startPayment stores the order, payment type,
 * checkout fragment and price in fields, then starts the payment activity for a result.
 * onYandexPaymentResult reads those same fields, so startPayment must run first on this instance.
 * A retry calls startPayment again with the stored values, and any other outcome hands the order
 * to the checkout fragment to send.
 */
package com.melranor.reference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.melranor.new_api.methodParameters.Order;
import com.melranor.new_api.models.order.OrderPayment;
import com.melranor.reference.fragments.order.ProcedureCheckoutFragment;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.money.android.PaymentActivity;

public class YandexMoneyClient {
    private static volatile YandexMoneyClient INSTANCE;
    public static YandexMoneyClient getInstance(){
        // Double-checked locking: the volatile field is read into a local, then read again under
        // the class lock, so two threads cannot both create an instance.
        YandexMoneyClient res=INSTANCE;
        if (INSTANCE==null){
            synchronized (YandexMoneyClient.class){
                res=INSTANCE;
                if (res==null){
                    res=new YandexMoneyClient();
                    INSTANCE=res;
                }
            }
        }
        return res;
    }

    private static final int REQUEST_CODE = 9;
    private static final String HOST = "https://money.yandex.ru";
    private OrderPayment.PaymentType.YandexMoney yandexMoney;
    private Order param;
    private ProcedureCheckoutFragment checkoutFragment;
    private float totalPrice=0f;



    /**
     * Each call overwrites the stored fields, so a later result is handled against the most recent
     * payment.
     */
    public void startPayment(OrderPayment.PaymentType.YandexMoney paymentType, final Activity activity, Order order, ProcedureCheckoutFragment procedureCheckoutFragment, float price){
        param=order;
        yandexMoney=paymentType;
        checkoutFragment=procedureCheckoutFragment;
        totalPrice=price;
        // The amount is the float's default string form, so 150f becomes "150.0" and 99.5f becomes
        // "99.5".
        String tmp=String.valueOf(price);
        final Map<String, String> params = new HashMap<>();
        params.put("amount", tmp);
        params.put("to", paymentType.getPurse());
        final Intent intent = PaymentActivity.getBuilder(activity)
                .setPaymentParams("p2p", params)
                .setClientId(paymentType.getClientId())
                .setHost(HOST)
                .build();
        // The result comes back to this activity's onActivityResult, tagged with REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }



    public void onYandexPaymentResult(FragmentActivity activity, boolean mResult){
        if (mResult){
            new AlertDialog.Builder(activity,R.style.AppCompatAlertDialogStyle)
                    .setTitle(activity.getString(R.string.payment_rejected))
                    .setMessage( activity.getString(R.string.try_again_question))
                    .setPositiveButton(activity.getString(R.string.try_again), (dialog, which) -> {
                        // Retries with the values saved by the previous startPayment call.
                        startPayment(yandexMoney, activity, param, checkoutFragment, totalPrice);
                        dialog.dismiss();
                    })
                    .setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> {
                        activity.getFragmentManager().popBackStackImmediate();
                        dialog.dismiss();
                    })
                    .show();
        }else {
            checkoutFragment.sendNewOrderToServer(param, "оплачено");
        }
    }



}
