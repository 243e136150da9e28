/*
 * Empty target type for the card-deletion reply; Gson keeps none of its keys.
 */
package app.payments.model;

public class CardDeleteResponse {
}
