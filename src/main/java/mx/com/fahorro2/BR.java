package mx.com.fahorro2;

/**
 * Data-binding variable ids, in the form the data-binding compiler generates. viewModel is 12,
 * the id that AddressBinding.setVariable checks for.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 12;
}
