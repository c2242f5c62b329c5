package stubs.shop;

/** The shop stand-in's routes for one area (see ShopServer). */
class OldApiRoutes {
    static void register(ShopServer server) {
    }
}
