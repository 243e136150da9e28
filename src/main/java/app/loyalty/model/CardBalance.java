/*
 * Card balance and holder data that arrives as the status object inside LoyaltyCardInfo. Gson
 * fills the fields from JSON, and callers read the balance, its two detail figures, the card
 * number and a display name built from the three name parts.
 */
package app.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardBalance implements Serializable {

	@Expose
	@SerializedName("cardNumber")
	private String cardNumber;

	@Expose
	@SerializedName("cardBalance")
	private float cardBalance;

	@Expose
	@SerializedName("errorId")
	private Long errorId;

	/**
	 * The type is Object, so Gson keeps whatever JSON type arrives here, such as a string, number,
	 * map or list.
	 */
	@Expose
	@SerializedName("errorMessage")
	private Object errorMessage;

	@Expose
	@SerializedName("operationDate")
	private String operationDate;

	@Expose
	@SerializedName("transactionId")
	private String transactionId;

	@Expose
	@SerializedName("cardBalanceDetail1")
	private float cardBalanceDetail1;

	@Expose
	@SerializedName("cardBalanceDetail2")
	private float cardBalanceDetail2;

	@Expose
	@SerializedName("firstName")
	private String firstName;

	@Expose
	@SerializedName("lastName")
	private String lastName;

	@Expose
	@SerializedName("motherLastName")
	private String motherLastName;

	public float getCardBalanceDetail1() {
		return cardBalanceDetail1;
	}

	public float getCardBalanceDetail2() {
		return cardBalanceDetail2;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public float getBalance() {
		return cardBalance;
	}

	/** The holder's names joined by spaces, leaving out the missing ones. */
	public String getCardHolderName() {
		StringBuilder name = new StringBuilder();
		// Each part is trimmed before joining. For example, firstName " X ", lastName "" and
		// motherLastName "Z" give "X Z". If all three are missing the result is an empty string,
		// never null.
		for (String part : new String[]{firstName, lastName, motherLastName}) {
			if (part != null && !part.trim().isEmpty()) {
				if (name.length() > 0) {
					name.append(' ');
				}
				name.append(part.trim());
			}
		}
		return name.toString();
	}
}
