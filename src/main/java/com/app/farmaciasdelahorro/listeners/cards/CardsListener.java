package com.app.farmaciasdelahorro.listeners.cards;

public interface CardsListener {
}
