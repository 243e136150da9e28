package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.StoreBranch;

import app.checkout.order.OrderDetail;

/**
 * The order-detail screen's state: the order asked for (id and the status it was opened with or
 * last heard of), the detail InfoPresenter received, whether it was just placed, and the pickup
 * store found for it.
 */
public class InfoStore {

    private String orderId;
    private String orderStatus;
    private boolean orderPlaced;
    private OrderDetail orderDetail;
    private StoreBranch store;
    private String appointmentUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isOrderPlaced() {
        return orderPlaced;
    }

    public void setOrderPlaced(boolean orderPlaced) {
        this.orderPlaced = orderPlaced;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public StoreBranch getStore() {
        return store;
    }

    public void setStore(StoreBranch store) {
        this.store = store;
    }

    public String getAppointmentUrl() {
        return appointmentUrl;
    }
}
