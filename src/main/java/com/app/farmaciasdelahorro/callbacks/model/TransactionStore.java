package com.app.farmaciasdelahorro.callbacks.model;

import java.util.ArrayList;
import java.util.List;

import app.loyalty.model.LoyaltyCardInfo;
import app.loyalty.model.LoyaltyTransaction;
import app.loyalty.model.TransactionHistory;

/** The loyalty card the wallet loaded and the card's transaction history with its shown list. */
public class TransactionStore {

    private LoyaltyCardInfo loyaltyCard;
    private TransactionHistory transactionHistory;
    private List<LoyaltyTransaction> transactions = new ArrayList<>();

    public LoyaltyCardInfo getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(LoyaltyCardInfo loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public TransactionHistory getTransactionHistory() {
        return transactionHistory;
    }

    public void setTransactionHistory(TransactionHistory transactionHistory) {
        this.transactionHistory = transactionHistory;
    }

    public List<LoyaltyTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<LoyaltyTransaction> transactions) {
        this.transactions = transactions;
    }
}
