/*
 * Lists orders fetched from the cabinet API, loaded once per view. loadOrders shares one request
 * between two branches. The success branch hides the spinner and copies non-null orders into the
 * list the adapter reads. The error branch shows a dialog that also leaves the screen. That list
 * is the same instance handed to UserOrdersAdapter, so it is changed in place and the adapter is
 * then notified. Subscriptions sit in a composite created in onViewCreated and cancelled in
 * onDestroyView.
 */
package com.melranor.reference.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.melranor.cabinet_api.CabinetApi;
import com.melranor.cabinet_api.models.response.CabinetResponse;
import com.melranor.cabinet_api.models.response.Order;
import com.melranor.cabinet_api.models.response.OrdersResponse;
import com.melranor.reference.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class UserOrdersFragment extends InjectAbstractFragment {

    @Bind(R.id.cabinet_orders_list)
    protected
    RecyclerView ordersRecyclerView;
    @Bind(R.id.cabinet_orders_spinner)
    protected
    View loadSpinner;
    @Bind(R.id.empty_orders_text)
    protected
    View emptyOrdersText;
    LinearLayoutManager layoutManager;
    UserOrdersAdapter ordersAdapter;
    /**
     * Shared with the adapter and only cleared and refilled, never replaced, so the adapter always
     * reads the current orders.
     */
    List<Order> orders = new ArrayList<>();
    CompositeSubscription subscription;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh composite per view, because the one from the previous view was unsubscribed and
        // would cancel anything added to it.
        subscription = new CompositeSubscription();

        // The request starts before the adapter is attached; onOrdersLoaded still finds it set,
        // because observeOn(mainThread) delivers the reply only after this method has returned.
        loadOrders();
        layoutManager = new LinearLayoutManager(getContext());
        ordersAdapter = new UserOrdersAdapter(getActivity(), orders);
        ordersRecyclerView.setLayoutManager(layoutManager);
        ordersRecyclerView.setAdapter(ordersAdapter);
    }

    private void loadOrders() {
        Observable<CabinetResponse<OrdersResponse>> ordersGetting =
                CabinetApi.getInstance()
                        .getUserOrders()
                        .share();
        // share lets the success and error subscribers use one request. Both subscriptions are
        // cancelled in onDestroyView, when the view goes away.
        subscription.add(ordersGetting
                .filter(UserOrdersFragment::hasNoError)
                .doOnNext(this::hideLoadSpinner)
                .filter(UserOrdersFragment::hasData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOrdersLoaded)
                .subscribe());
        // Error replies show a dialog whose OK button also pops this fragment off the back stack.
        subscription.add(ordersGetting
                .filter(response -> response.hasError())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOrdersLoadError)
                .subscribe());
    }

    static Boolean hasNoError(CabinetResponse response) {
        return !response.hasError();
    }

    void hideLoadSpinner(CabinetResponse next) {
        loadSpinner.setVisibility(View.GONE);
    }

    static Boolean hasData(CabinetResponse response) {
        return response.getData() != null;
    }

    /**
     * Drops null entries, then replaces the list contents only when something is left; with no
     * orders the empty text is shown and any earlier list stays as it was. Example: items [a,
     * null, b] show a and b, while items [null] show the empty text.
     */
    void onOrdersLoaded(CabinetResponse reponse) {
        List<Order> newOrders = Stream.of(((CabinetResponse<OrdersResponse>) reponse).getData().getItems())
                .filter(UserOrdersFragment::isNotNullOrder)
                .collect(Collectors.toList());

        if (!newOrders.isEmpty()) {
            orders.clear();
            orders.addAll(newOrders);
            ordersAdapter.notifyDataSetChanged();
        } else {
            emptyOrdersText.setVisibility(View.VISIBLE);
        }
    }

    static boolean isNotNullOrder(Order order) {
        return order != null;
    }

    void onOrdersLoadError(CabinetResponse err) {
        showError(err.getError());
    }

    private void showError(String err) {
        new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getString(R.string.error))
                .setMessage(err)
                .setPositiveButton(getString(R.string.ok), this::onErrorDialogDismissed)
                .show();
    }

    /**
     * Closes the dialog and pops the back stack, so after a load error the user leaves this
     * screen.
     */
    void onErrorDialogDismissed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        getFragmentManager().popBackStack();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_user_orders;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_orders);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // The composite cannot be reused after this; onViewCreated creates a new one for the next
        // view.
        super.onDestroyView();
        subscription.unsubscribe();
    }

}
