package com.app.farmaciasdelahorro.callbacks.model;

import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.cart.model.CheckoutResponse;
import app.checkout.order.OrderDetail;
import app.checkout.order.OrderResponse;
import app.payments.model.Card;
import app.payments.model.Charge;
import app.paypal.model.PaypalOrder;
import app.subscription.model.Subscription;
import checkout.payments.model.PaymentMethodsResponse;
import checkout.payments.model.RecurringDetailWrapper;
import checkout.payments.model.StoredPaymentDetails;
import com.app.farmaciasdelahorro.model.ScoredText;

import java.util.ArrayList;

/**
 * Mantiene en memoria el estado transitorio del flujo de checkout.
 * Incluye datos de la orden, del pago, de la cita y distintas banderas de estado.
 */
public class CheckoutState {
    /**
     * Held by reference: setItems and getItems share the caller's list, so changes made through
     * either side are seen by both.
     */
    private ArrayList<Card> items;

    private PaypalOrder paypalOrder;

    private AppointmentResponse cardInfo;

    private StoredPaymentDetails couponInfo;

    private OrderResponse orderResponse;

    private RecurringDetailWrapper deliveryInfo;

    private String email;
    private String zipCode;
    private String transactionId;
    private String orderId;
    /**
     * Boxed Long that stays null until setTimestamp is called, so unboxing before then throws
     * NullPointerException.
     */
    private Long timestamp;
    /**
     * Page counting starts at 0 for a new state.
     */
    private int currentPage = 0;

    private Subscription session;

    private ScoredText store;
    private Charge category;

    private CheckoutResponse contact;

    private OrderDetail customer;

    private AppointmentRequest shippingAddress;

    /**
     * selectedItem and pendingItem are separate Card slots. Setting one changes neither the other
     * nor the items list.
     */
    private Card selectedItem;
    private PaymentMethodsResponse paymentSource;
    private Card pendingItem;

    /**
     * Boxed Integers that are null until set, so unboxing quantity or maxQuantity before a setter
     * runs throws NullPointerException.
     */
    private Integer quantity;
    private Integer maxQuantity;
    /**
     * Prices are kept as text and start as "0", so the getters return "0" rather than null until a
     * caller sets another value.
     */
    private String minPrice = "0";
    private String maxPrice = "0";

    /**
     * All flags start false and none is tied to another. For example, setPaid(true) leaves
     * confirmed, cancelled and refunded unchanged.
     */
    private boolean saved = false;
    private boolean confirmed = false;
    private boolean requested = false;
    private boolean paid = false;
    private boolean expired = false;
    private boolean selected = false;
    private boolean checked = false;
    private boolean cancelled = false;
    private boolean refunded = false;
    private boolean primary = false;

    /**
     * Defaults to "OPENPAY", so a state that is never given a payment type reports that value.
     */
    private String paymentType = "OPENPAY";

    /**
     * No-arg constructor. Every field starts at the default declared above.
     */
    public CheckoutState() {
    }

    public ScoredText getSession() {
        return store;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setOrderResponse(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSelectedItem(Card selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setItems(ArrayList<Card> items) {
        this.items = items;
    }

    public void setContact(CheckoutResponse contact) {
        this.contact = contact;
    }

    public void setCategory(Charge category) {
        this.category = category;
    }

    public void setShippingAddress(AppointmentRequest shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setCardInfo(AppointmentResponse cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setPaypalOrder(PaypalOrder paypalOrder) {
        this.paypalOrder = paypalOrder;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Card getSelectedItem() {
        return selectedItem;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getEmail() {
        return email;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    public ArrayList<Card> getItems() {
        return items;
    }

    public void setCustomer(OrderDetail customer) {
        this.customer = customer;
    }


    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public CheckoutResponse getContact() {
        return contact;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Charge getCategory() {
        return category;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public AppointmentRequest getShippingAddress() {
        return shippingAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public AppointmentResponse getCardInfo() {
        return cardInfo;
    }

    public void setCouponInfo(StoredPaymentDetails couponInfo) {
        this.couponInfo = couponInfo;
    }

    public PaypalOrder getPaypalOrder() {
        return paypalOrder;
    }

    public void setDeliveryInfo(RecurringDetailWrapper deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setPendingItem(Card pendingItem) {
        this.pendingItem = pendingItem;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public PaymentMethodsResponse getPaymentSource() {
        return paymentSource;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public OrderDetail getCustomer() {
        return customer;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setSession(Subscription session) {
        this.session = session;
    }

    public void setStore(ScoredText store) {
        this.store = store;
    }

    public String getZipCode() {
        return zipCode;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getOrderId() {
        return orderId;
    }

    public StoredPaymentDetails getCouponInfo() {
        return couponInfo;
    }

    public void setPaymentSource(PaymentMethodsResponse paymentSource) {
        this.paymentSource = paymentSource;
    }

    public RecurringDetailWrapper getDeliveryInfo() {
        return deliveryInfo;
    }

    public Card getPendingItem() {
        return pendingItem;
    }

    /**
     * Returns the Subscription stored by setSession.
     */
    public Subscription getSessionToken() {
        return session;
    }
}
