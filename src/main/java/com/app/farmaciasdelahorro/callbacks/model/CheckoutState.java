/*
 * Holds the in-memory state of one checkout: the cart, order and appointment responses, saved and
 * chosen cards, the PayPal order and token, the gateway type and a flag for each payment option.
 * Every method either stores one value or returns it, with no checks or derived values, so the
 * screens of the flow hand data to one another by writing here and reading later. Several
 * accessors are named differently from their field; for example, getCategory returns the Charge
 * and getAccount returns the OrderDetail.
 */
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
     * Held by reference: saveCards and getItems share the caller's list, so changes made through
     * either side are seen by both.
     */
    private ArrayList<Card> items;

    /**
     * savePaypalOrder stores this value and getPaypalOrderInfo returns it.
     */
    private PaypalOrder paypalOrder;

    /**
     * saveAppointment writes this value and getAdyenAppointmentResponse reads it.
     */
    private AppointmentResponse adyenAppointmentResponse;

    /**
     * saveStoredCards sets this value and getCardsList returns it.
     */
    private StoredPaymentDetails storedCards;

    /**
     * saveAdyenOrder writes this value and getAdyenOrderResponse reads it.
     */
    private OrderResponse adyenOrderResponse;

    /**
     * A single stored card, written by setStoredCard and read by getCardInfoData. It is kept apart
     * from the storedCards collection.
     */
    private RecurringDetailWrapper storedCard;

    private String cardNumber;
    private String paypalToken;
    /**
     * transactionId and timestamp are boxed Longs that stay null until set, so unboxing either one
     * first throws NullPointerException.
     */
    private Long transactionId;
    private String appointmentId;
    private Long timestamp;
    /**
     * Starts at 0. setCurrentPage stores any int without a bounds check.
     */
    private int currentPage = 0;

    private Subscription subscription;

    /**
     * setTipInfo stores this value and getSession returns it.
     */
    private ScoredText tipInfo;
    /**
     * savePayment stores the Charge and getCategory returns it.
     */
    private Charge charge;

    /**
     * setCheckoutResponse writes this value and getCart reads it.
     */
    private CheckoutResponse cart;

    /**
     * saveOrderDetail writes this value and getAccount reads it.
     */
    private OrderDetail orderDetail;

    private AppointmentRequest appointmentRequest;

    /**
     * selectedItem (the card just added, saveCard) and pendingItem (the card to charge,
     * setSelectedCard) are separate Card slots. Setting one changes neither the other
     * nor the items list.
     */
    private Card selectedItem;
    /**
     * savePaymentMethods sets this value and getPaymentSource returns it.
     */
    private PaymentMethodsResponse paymentSource;
    private Card pendingItem;

    /**
     * Boxed Integers that are null until set, so unboxing selectedCardPosition or installments
     * before a setter runs throws NullPointerException.
     */
    private Integer selectedCardPosition;
    private Integer installments;
    /**
     * The card expiry month and year are kept as text and start as "0", so the getters return "0"
     * rather than null until a caller sets another value.
     */
    private String expiryMonth = "0";
    private String expiryYear = "0";

    /**
     * All flags start false and none is tied to another: setting one payment option leaves the
     * others unchanged.
     */
    private boolean adyenEnabled = false;
    private boolean openPayEnabled = false;
    private boolean paypalEnabled = false;
    private boolean netPayEnabled = false;
    private boolean posEnabled = false;
    private boolean cashEnabled = false;
    private boolean msiEnabled = false;
    private boolean msiSelected = false;
    private boolean cardSelected = false;
    private boolean askCvv = false;

    /**
     * Defaults to "OPENPAY", so a state that is never given a gateway type reports that value.
     */
    private String gatewayType = "OPENPAY";

    /**
     * The payment method chosen on the screen: "card", "CASH", "NETPAY", "POS" or "PAYPAL".
     */
    private String paymentType = "";

    /**
     * Builds a state with the field defaults above: an empty payment type, the OPENPAY gateway,
     * every flag false, expiry month and year "0", currentPage 0, and every other reference null.
     */
    public CheckoutState() {
    }

    public ScoredText getSession() {
        return tipInfo;
    }

    public boolean isAskCvv() {
        return askCvv;
    }

    public boolean isCardSelected() {
        return cardSelected;
    }

    public boolean isNetPayEnabled() {
        return netPayEnabled;
    }

    public boolean isOpenPayEnabled() {
        return openPayEnabled;
    }

    public boolean isMsiSelected() {
        return msiSelected;
    }

    public boolean isCashEnabled() {
        return cashEnabled;
    }

    public boolean isPaypalEnabled() {
        return paypalEnabled;
    }

    public boolean isMsiEnabled() {
        return msiEnabled;
    }

    public boolean isPosEnabled() {
        return posEnabled;
    }

    public void saveAdyenOrder(OrderResponse adyenOrderResponse) {
        this.adyenOrderResponse = adyenOrderResponse;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Fills selectedItem, which getSelectedItem reads. It does not add the card to items.
     */
    public void saveCard(Card selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * items has no default, so getItems returns null until this runs, or after it is passed null.
     */
    public void saveCards(ArrayList<Card> items) {
        this.items = items;
    }

    public void setCheckoutResponse(CheckoutResponse cart) {
        this.cart = cart;
    }

    public void savePayment(Charge charge) {
        this.charge = charge;
    }

    public void setAppointmentRequest(AppointmentRequest appointmentRequest) {
        this.appointmentRequest = appointmentRequest;
    }

    public void saveAppointment(AppointmentResponse adyenAppointmentResponse) {
        this.adyenAppointmentResponse = adyenAppointmentResponse;
    }

    public void savePaypalOrder(PaypalOrder paypalOrder) {
        this.paypalOrder = paypalOrder;
    }

    /**
     * Only this flag changes. gatewayType keeps its value, so enabling Adyen does not switch the
     * gateway string.
     */
    public void setAdyenEnabled(boolean adyenEnabled) {
        this.adyenEnabled = adyenEnabled;
    }

    /**
     * The position is stored unchecked, and nothing here compares it with the size of items.
     */
    public void setSelectedCardPosition(Integer selectedCardPosition) {
        this.selectedCardPosition = selectedCardPosition;
    }

    public void setAskCvv(boolean askCvv) {
        this.askCvv = askCvv;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public Card getSelectedItem() {
        return selectedItem;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    /**
     * Stored as given, including null or zero.
     */
    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardSelected(boolean cardSelected) {
        this.cardSelected = cardSelected;
    }

    public OrderResponse getAdyenOrderResponse() {
        return adyenOrderResponse;
    }

    public ArrayList<Card> getItems() {
        return items;
    }

    public void saveOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }


    /**
     * Overwrites the OPENPAY default. Passing null makes getGatewayType return null.
     */
    public void setGatewayType(String gatewayType) {
        this.gatewayType = gatewayType;
    }

    public CheckoutResponse getCart() {
        return cart;
    }

    public void setPaypalToken(String paypalToken) {
        this.paypalToken = paypalToken;
    }

    public Charge getCategory() {
        return charge;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public AppointmentRequest getAppointmentRequest() {
        return appointmentRequest;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public AppointmentResponse getAdyenAppointmentResponse() {
        return adyenAppointmentResponse;
    }

    public void saveStoredCards(StoredPaymentDetails storedCards) {
        this.storedCards = storedCards;
    }

    public PaypalOrder getPaypalOrderInfo() {
        return paypalOrder;
    }

    public void setStoredCard(RecurringDetailWrapper storedCard) {
        this.storedCard = storedCard;
    }

    public boolean isAdyenEnabled() {
        return adyenEnabled;
    }

    public void setSelectedCard(Card pendingItem) {
        this.pendingItem = pendingItem;
    }

    public Integer getSelectedCardPosition() {
        return selectedCardPosition;
    }

    public void setNetPayEnabled(boolean netPayEnabled) {
        this.netPayEnabled = netPayEnabled;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setOpenPayEnabled(boolean openPayEnabled) {
        this.openPayEnabled = openPayEnabled;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setMsiSelected(boolean msiSelected) {
        this.msiSelected = msiSelected;
    }

    public PaymentMethodsResponse getPaymentSource() {
        return paymentSource;
    }

    public void setCashEnabled(boolean cashEnabled) {
        this.cashEnabled = cashEnabled;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setPaypalEnabled(boolean paypalEnabled) {
        this.paypalEnabled = paypalEnabled;
    }

    public Integer getInstallments() {
        return installments;
    }

    public void setMsiEnabled(boolean msiEnabled) {
        this.msiEnabled = msiEnabled;
    }

    public OrderDetail getAccount() {
        return orderDetail;
    }

    public void setPosEnabled(boolean posEnabled) {
        this.posEnabled = posEnabled;
    }

    public String getGatewayType() {
        return gatewayType;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setTipInfo(ScoredText tipInfo) {
        this.tipInfo = tipInfo;
    }

    public String getPaypalToken() {
        return paypalToken;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    /**
     * Returns the StoredPaymentDetails set by saveStoredCards, not the Card list held in items.
     */
    public StoredPaymentDetails getCardsList() {
        return storedCards;
    }

    public void savePaymentMethods(PaymentMethodsResponse paymentSource) {
        this.paymentSource = paymentSource;
    }

    public RecurringDetailWrapper getCardInfoData() {
        return storedCard;
    }

    /**
     * Returns the card given to setSelectedCard, not the one passed to saveCard.
     */
    public Card getPendingItem() {
        return pendingItem;
    }

    /**
     * Returns the Subscription stored by setSubscription.
     */
    public Subscription getSubscriptionModel() {
        return subscription;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Any string is stored. Nothing here checks it against the listed method names.
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
