package com.app.farmaciasdelahorro.callbacks.model;

import app.loyalty.model.TransactionApproval;

/**
 * A loyalty redemption waiting for the user's answer: the push message, the approval token and
 * amount it carried, and the approval record the server returned for the answer.
 */
public class LoyaltyCardData {

    private String message;
    private String token;
    private String amount;
    private TransactionApproval transactionApproval;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public TransactionApproval getTransactionApproval() {
        return transactionApproval;
    }

    public void setTransactionApproval(TransactionApproval transactionApproval) {
        this.transactionApproval = transactionApproval;
    }
}
