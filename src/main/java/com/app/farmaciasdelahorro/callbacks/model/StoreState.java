package com.app.farmaciasdelahorro.callbacks.model;

import app.checkout.order.Order;
import app.checkout.order.OrderDetail;
import app.payments.model.Charge;

/**
 * The outcome the order result page shows: the placed order, or the order that failed, or the
 * charge that was declined, as the page's intent carried them; and the animation for each outcome.
 */
public class StoreState {

    private OrderDetail successOrder;
    private Order failedOrder;
    private Charge paymentFailedOrder;

    public OrderDetail getSuccessOrder() {
        return successOrder;
    }

    public void setSuccessOrder(OrderDetail successOrder) {
        this.successOrder = successOrder;
    }

    public Order getFailedOrder() {
        return failedOrder;
    }

    public void setFailedOrder(Order failedOrder) {
        this.failedOrder = failedOrder;
    }

    public Charge getPaymentFailedOrder() {
        return paymentFailedOrder;
    }

    public void setPaymentFailedOrder(Charge paymentFailedOrder) {
        this.paymentFailedOrder = paymentFailedOrder;
    }

    /** Lottie animations in the app's assets. */
    public String getSuccessAnimation() {
        return "order_success.json";
    }

    public String getFailureAnimation() {
        return "order_failure.json";
    }
}
