package lib.card.sdk.encryption;

/** The plain card fields handed to CardEncryptor (stand-in SDK; see CardEncryptor). */
public final class CardData {

    final String cardNumber;
    final String expiryMonth;
    final String expiryYear;
    final String cvv;

    private CardData(CardDataBuilder builder) {
        this.cardNumber = builder.cardNumber;
        this.expiryMonth = builder.expiryMonth;
        this.expiryYear = builder.expiryYear;
        this.cvv = builder.cvv;
    }

    public static final class CardDataBuilder {
        private String cardNumber;
        private String expiryMonth;
        private String expiryYear;
        private String cvv;

        public CardDataBuilder cardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public CardDataBuilder expiry(int month, int year) {
            this.expiryMonth = String.valueOf(month);
            this.expiryYear = String.valueOf(year);
            return this;
        }

        public CardDataBuilder cvv(String cvv) {
            this.cvv = cvv;
            return this;
        }

        public CardData build() {
            return new CardData(this);
        }
    }
}
