package lib.card.sdk.encryption;

/** The encrypted card fields CardEncryptor makes (stand-in SDK; see CardEncryptor). */
public final class EncryptedCard {

    private final String encryptedCardNumber;
    private final String encryptedExpiryMonth;
    private final String encryptedExpiryYear;
    private final String encryptedSecurityCode;

    EncryptedCard(String number, String month, String year, String securityCode) {
        this.encryptedCardNumber = number;
        this.encryptedExpiryMonth = month;
        this.encryptedExpiryYear = year;
        this.encryptedSecurityCode = securityCode;
    }

    public String getEncryptedCardNumber() {
        return encryptedCardNumber;
    }

    public String getEncryptedExpiryMonth() {
        return encryptedExpiryMonth;
    }

    public String getEncryptedExpiryYear() {
        return encryptedExpiryYear;
    }

    public String getEncryptedSecurityCode() {
        return encryptedSecurityCode;
    }
}
