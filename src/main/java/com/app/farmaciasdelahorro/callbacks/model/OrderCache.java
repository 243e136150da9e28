package com.app.farmaciasdelahorro.callbacks.model;

import app.checkout.order.OrderPage;

/** The my-orders screen's last page of orders, as OrderRepository received it. */
public class OrderCache {

    private OrderPage orderPage;

    public OrderPage getOrderResponse() {
        return orderPage;
    }

    public void setOrderPage(OrderPage orderPage) {
        this.orderPage = orderPage;
    }
}
