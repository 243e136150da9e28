package app.tango.security;

/**
 * Base of the environment checks.
 */
public abstract class EnvironmentCheck {
}
