package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * A named group with its own enabled flag and a list of CartOption. getOptions returns that list
 * itself and may be null.
 */
public class CartOptionGroup implements Serializable {

    @f.d.e.x.a
    @c_2("option")
    private String option;
    @f.d.e.x.a
    @c_2("enabled")
    private boolean enabled;
    @f.d.e.x.a
    @c_2("options")
    private List<CartOption> options;

    public String getOption() {
        return option;
    }

    public List<CartOption> getOptions() {
        return options;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
