package com.welrorel.protection.android;

import com.welrorel.protection.functional.OptionalValue;
import com.welrorel.protection.model.addErrorHandler;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The device's network interfaces with their addresses.
 */
final class NetworkAddresses {
    static Collection<addErrorHandler> collectNetworkAddresses() throws SocketException {
        List<addErrorHandler> interfaces = new ArrayList<>();
        java.util.Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
        if (all == null) {
            return interfaces;
        }
        for (NetworkInterface networkInterface : Collections.list(all)) {
            List<String> addresses = new ArrayList<>();
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                addresses.add(address.getHostAddress());
            }
            interfaces.add(new addErrorHandler(OptionalValue.ofNullable(networkInterface.getName()), addresses,
                    networkInterface.getIndex()));
        }
        return interfaces;
    }
}
