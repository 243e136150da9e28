package app.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the sign-up, login, password and address forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void passwordNeedsEightCharactersWithUpperLowerAndDigit() {
        assertTrue(Validator.isValidPassword("Farmacia1"));
        assertFalse(Validator.isValidPassword("Farma1a"));      // 7 characters
        assertFalse(Validator.isValidPassword("farmacia1"));    // no upper case
        assertFalse(Validator.isValidPassword("FARMACIA1"));    // no lower case
        assertFalse(Validator.isValidPassword("Farmacias"));    // no digit
        assertFalse(Validator.isValidPassword(""));
        assertFalse(Validator.isValidPassword(null));
    }

    @Test
    public void emailNeedsNameAtDomain() {
        assertTrue(Validator.isValidEmail("ana.lopez@correo.mx"));
        assertFalse(Validator.isValidEmail("ana.lopez@"));
        assertFalse(Validator.isValidEmail("ana lopez@correo.mx"));
        assertFalse(Validator.isValidEmail("correo.mx"));
        assertFalse(Validator.isValidEmail(null));
    }

    @Test
    public void mobileNumberIsTenDigitsWithoutFormatting() {
        assertTrue(Validator.isValidPhoneNumber("5512345678"));
        assertFalse(Validator.isValidPhoneNumber("551234567"));
        assertFalse(Validator.isValidPhoneNumber("(55) 1234-5678"));
        assertFalse(Validator.isValidPhoneNumber(""));
    }

    @Test
    public void numericIsDigitsOnly() {
        assertTrue(Validator.isNumeric("12"));
        assertFalse(Validator.isNumeric("1.5"));
        assertFalse(Validator.isNumeric("-3"));
        assertFalse(Validator.isNumeric(""));
    }
}
