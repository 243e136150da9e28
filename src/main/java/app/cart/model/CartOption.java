package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * enabled is read in but has no getter, so only option and identifier are reachable from outside.
 */
public class CartOption implements Serializable {

    @f.d.e.x.a
    @c_2("option")
    private String option;

    @f.d.e.x.a
    @c_2("enabled")
    private boolean enabled;

    @f.d.e.x.a
    @c_2("identifier")
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public String getOption() {
        return option;
    }
}
