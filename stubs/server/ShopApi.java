// Backend replacement, shop part: instruments, cart, orders, payment and logistics.
package server;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("...").
 */
public class ShopApi {

    ShopApi(Router r) {
    }
}
