/*
 * Response model for both the card-info GET and the balance-transfer PUT. It bundles the card
 * balance, the user's card, an employee flag, the benefit and offer lists, a card state with its
 * message, and progress.
 */
package app.loyalty.model;

import com.app.farmaciasdelahorro.model.LoyaltyCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoyaltyCardInfo implements Serializable {

	@Expose
	@SerializedName("status")
	private CardBalance status;

	@Expose
	@SerializedName("userLoyaltyCard")
	private LoyaltyCard userLoyaltyCard;

	@Expose
	@SerializedName("employee")
	private boolean employee;

	/**
	 * Stays null when the JSON lacks the key, so callers must check before iterating. The same
	 * holds for offers.
	 */
	@Expose
	@SerializedName("benefits")
	private List<LoyaltyBenefit> benefits = null;

	@Expose
	@SerializedName("offers")
	private List<LoyaltyOffer> offers = null;

	@Expose
	@SerializedName("cardState")
	private String cardState;

	@Expose
	@SerializedName("cardStateMessage")
	private String cardStateMessage;
	@Expose
	@SerializedName("progress")
	private LoyaltyProgress progress;

	public List<LoyaltyBenefit> getBenefits() {
		return benefits;
	}

	/**
	 * Returns the cardState string. The JSON status object is exposed separately by getCardDetails
	 * as a CardBalance.
	 */
	public String getStatus() {
		return cardState;
	}

	public String getMessage() {
		return cardStateMessage;
	}

	public LoyaltyCard getUserLoyaltyCard() {
		return userLoyaltyCard;
	}

	public List<LoyaltyOffer> getOffers() {
		return offers;
	}

	public CardBalance getCardDetails() {
		return status;
	}

	public LoyaltyProgress getProgress() {
		return progress;
	}

	public boolean isEmployee() {
		return employee;
	}

	/**
	 * Changes this instance and returns it for chaining, so every other holder of the same object
	 * sees the new state.
	 */
	public LoyaltyCardInfo withCardState(String cardState) {
		this.cardState = cardState;
		return this;
	}
}
