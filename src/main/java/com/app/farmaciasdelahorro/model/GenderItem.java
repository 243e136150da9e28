package com.app.farmaciasdelahorro.model;

/** One gender choice: its Spanish and English labels and the code the server keeps (M, F or ""). */
public class GenderItem {

    private final String spanishLabel;
    private final String englishLabel;
    private final String code;

    public GenderItem(String spanishLabel, String englishLabel, String code) {
        this.spanishLabel = spanishLabel;
        this.englishLabel = englishLabel;
        this.code = code;
    }

    public String getSpanishLabel() {
        return spanishLabel;
    }

    public String getEnglishLabel() {
        return englishLabel;
    }

    public String getCode() {
        return code;
    }
}
