package com.welrorel.protection.android;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.welrorel.protection.functional.Supplier;

/**
 * The types of the accounts on the device, sorted and joined by commas.
 */
final class AccountSource {
    static Supplier<String> supplier(final AccountManager accountManager) {
        return () -> {
            java.util.TreeSet<String> types = new java.util.TreeSet<>();
            for (Account account : accountManager.getAccounts()) {
                types.add(account.type);
            }
            return String.join(",", types);
        };
    }
}
