package lib.card.sdk.validation.model;

/** A card's expiry month (1-12) and four-digit year (stand-in SDK; see lib.card.sdk.encryption.CardEncryptor). */
public final class ExpiryDate {

    private final int month;
    private final int year;

    public ExpiryDate(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
