package com.app.farmaciasdelahorro.callbacks.model;

import app.checkout.order.OrderListPage;

/** The past orders that carry a prescription, as PrescriptionOrderPresenter received them. */
public class OrdersWithPrescriptionModel {

    private OrderListPage orderListPage;

    public OrderListPage getOrdersResponse() {
        return orderListPage;
    }

    public void setOrderListPage(OrderListPage orderListPage) {
        this.orderListPage = orderListPage;
    }
}
