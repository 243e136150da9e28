/*
 * Each card action has two overloads, one for RecurringDetailWrapper and one for Card, both given
 * a position; the pay-button hook reports whether a card is selected.
 */
package com.app.farmaciasdelahorro.ui.listener;

import app.payments.model.Card;
import checkout.payments.model.RecurringDetailWrapper;

public interface CardActionListener {

    void deleteCard(RecurringDetailWrapper currentCard, int position);

    void selectedCard(RecurringDetailWrapper currentCard, int position);

    void selectedCard(Card currentCard, int position);

    void deleteCard(Card currentCard, int position);

    void onPayButtonClicked(boolean hasSelectedCard, int position);
}
