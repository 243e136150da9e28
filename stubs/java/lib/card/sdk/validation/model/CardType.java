package lib.card.sdk.validation.model;

import java.util.ArrayList;
import java.util.List;

/** Card brands told apart by their number's leading digits (stand-in SDK; see lib.card.sdk.encryption.CardEncryptor). */
public enum CardType {
    VISA("4", 3),
    MASTERCARD("5[1-5]|2[2-7]", 3),
    AMERICAN_EXPRESS("3[47]", 4),
    CARNET("506[2-9]|5064|6363", 3);

    private final String prefix;
    private final int cvcLength;

    CardType(String prefix, int cvcLength) {
        this.prefix = prefix;
        this.cvcLength = cvcLength;
    }

    public int getCvcLength() {
        return cvcLength;
    }

    /** Every brand whose prefix the number starts with; empty for none. */
    public static List<CardType> detect(String number) {
        List<CardType> types = new ArrayList<>();
        if (number == null) return types;
        for (CardType type : values()) {
            if (number.matches("(" + type.prefix + ").*")) types.add(type);
        }
        return types;
    }
}
