package app.tango.protection;

import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.model.ProtectionException;

/**
 * An answer of the token service could not be read; asking again later may do.
 */
public class RetryLaterException extends ProtectionException {
    public RetryLaterException(Throwable cause) {
        super(cause, 0L, OptionalValue.<Long>empty());
    }
}
