package app.paypal.model;

import f.d.e.x.a;
import f.d.e.x.c_2;

import java.io.Serializable;

/**
 * Only href and rel have getters, and either may be null.
 */
public class PaypalLink implements Serializable {

    @a
    @c_2("href")
    private String href;

    @a
    @c_2("rel")
    private String rel;


    @a
    @c_2("method")
    private String method;

    public String getHref() {
        return href;
    }

    public String getRel() {
        return rel;
    }
}
