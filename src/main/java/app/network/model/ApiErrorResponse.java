package app.network.model;

import java.io.Serializable;

import f.d.e.x.c_2;

/**
 * Fields bind by the annotated JSON names, and only message has a getter.
 */
public class ApiErrorResponse implements Serializable {

    @c_2("messageCode")
    private String messageCode;

    @c_2("cartCount")
    private String cartCount;


    @c_2("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
