package app.tango.o;

/**
 * Base of the native-backed guards.
 */
public abstract class ProtectionBase {
}
