package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The signed-in home header of the app's server (GET /api/homescreen/user-content): the user's open
 * orders, the given cart's (else the user's store cart's) count, quantity and total, the linked
 * loyalty card, the saved addresses (default first, as the address list sends them) and the unread
 * inbox count, all read from what the other handlers keep.
 */
final class HomeSummary {

    private final BackendState state;
    private final Carts carts;
    private final OrderHistory orders;
    private final LoyaltyCards loyaltyCards;

    HomeSummary(BackendState state, Carts carts, OrderHistory orders) {
        this.state = state;
        this.carts = carts;
        this.orders = orders;
        this.loyaltyCards = new LoyaltyCards(state);
    }

    /** GET /api/homescreen/user-content?userId&cartId&deviceType&versionNo&deviceUid */
    Object userContent(Request request) {
        BackendState.Account account = state.requireUser(request);
        String userId = request.query("userId");
        if (userId != null && !userId.isEmpty() && !userId.equals(account.userId)) {
            throw new ApiException(403, "userId", "No puedes ver el inicio de otra cuenta.", "homescreen.forbidden");
        }
        JsonObject answer = new JsonObject();
        answer.add("activeOrders", orders.activeOrders(account));
        Carts.Cart cart = carts.carts.get(request.query("cartId"));
        // Until the app has read its cart it sends a placeholder id: the user's store cart is meant.
        if (cart == null) {
            cart = carts.carts.values().stream()
                    .filter(c -> account.userId.equals(c.userId) && c.cartType.isEmpty()).findFirst().orElse(null);
        }
        int count = 0;
        int quantity = 0;
        double total = 0;
        if (cart != null && account.userId.equals(cart.userId)) {
            for (Carts.Item item : cart.items.values()) quantity += item.quantity;
            count = cart.items.size();
            total = carts.pricing(cart).get("finalPayAmount").getAsDouble();
        }
        answer.addProperty("cartCount", count);
        answer.addProperty("cartQuantity", quantity);
        answer.addProperty("totalAmount", total);
        JsonObject card = loyaltyCards.infoOf(account);
        if (card != null) answer.add("loyaltyCardInformation", card);
        List<JsonObject> addresses = new ArrayList<>(state.userAddresses.getOrDefault(account.userId, Map.of()).values());
        addresses.sort(Comparator.comparing((JsonObject a) -> !(a.has("defaultShipping") && a.get("defaultShipping").getAsBoolean()))
                .thenComparing(a -> -a.get("createdAt").getAsLong()));
        JsonArray addressArray = new JsonArray();
        for (JsonObject address : addresses) addressArray.add(address.deepCopy());
        answer.add("userAddresses", addressArray);
        int unread = 0;
        for (JsonObject notification : state.notifications.getOrDefault(account.userId, List.of())) {
            if (notification.get("readAt").getAsLong() == 0L) unread++;
        }
        answer.addProperty("totalUnreadCount", unread);
        return answer;
    }
}
