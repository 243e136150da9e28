package com.app.farmaciasdelahorro.callbacks.model;

import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.TransactionHistory;

/**
 * What the loyalty presenters loaded last: the card's full information (balance, card, benefits,
 * offers) and the transaction history.
 */
public class TransactionStore {

    private LoyaltyCardInfo cardInfo;
    private TransactionHistory transactionHistory;

    public LoyaltyCardInfo getLoyaltyCard() {
        return cardInfo;
    }

    public void setCardInfo(LoyaltyCardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public TransactionHistory getTransactionHistory() {
        return transactionHistory;
    }

    public void setTransactionHistory(TransactionHistory transactionHistory) {
        this.transactionHistory = transactionHistory;
    }
}
