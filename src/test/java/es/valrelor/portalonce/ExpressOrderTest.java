/*
 * Robolectric tests of the express order flow: choosing a quantity per product on the products
 * screen, the cart with its total and minimum, confirming, the success and fail screens, the
 * orders list with each order's detail, and the pending order screen. The servers are restarted
 * before every test, because a confirmed order stays pending and then makes Nuevo pedido open the
 * pending order screen instead of the products screen. placeRascaOro places one I01 order that
 * several tests build on; the seeded history already holds order 100001-1, so the new one becomes
 * 100001-2. Quantities are set through each row's spinner, found by walking up from the product
 * code.
 */
package es.valrelor.portalonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import es.valrelor.portalonce.presentation.expressorder.cart.CartExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.neworder.NewExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.products.ProductExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.request.RequestExpressOrderActivity;
import es.valrelor.portalonce.presentation.expressorder.request.detail.MinoNexActivity;
import es.valrelor.portalonce.presentation.placeholder.ExpressOrderFailActivity;
import es.valrelor.portalonce.presentation.placeholder.ExpressOrderSuccessActivity;
import es.valrelor.portalonce.presentation.placeholder.ExpressOrderUpdateSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Express orders (menu 7091 new order, 7092 orders placed) driven from the manage tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExpressOrderTest {
    /** Fresh servers per test: a placed order stays pending on the server and changes what "Nuevo pedido" opens. */
    @Before
    public void servers() throws Exception {
        // Also gives emptyConsumablesPageOpens a fresh start before it restarts the servers with
        // its own seed.
        AppRun.startServers();
    }

    /**
     * Every call logs in from a new launch and opens Oficina virtual and then Pedido exprés; tests
     * that come back after an order reuse the menu it returns.
     */
    private static Activity expressMenu() {
        Activity sections = AppRun.manage(AppRun.logIn(AppRun.launch(), "12345678Z", "Clave2026"), "Gestion1");
        return AppRun.tap(AppRun.tap(sections, "Oficina virtual"), "Pedido exprés");
    }

    private static Activity newOrder() {
        return AppRun.tap(expressMenu(), "Nuevo pedido");
    }

    /** Opens the instant products group (0 voluntary, 1 required) on the products screen. */
    private static Activity openGroup(Activity products, int group) {
        ((ExpandableListView) products.findViewById(R.id.elv_instant)).expandGroup(group);
        // Until a group is expanded its product rows are not in the view tree, so choose could not
        // find their codes.
        return AppRun.settle(products);
    }

    /**
     * Page 1 of the pager holds the consumable products; the instant groups are on the page shown
     * first.
     */
    private static Activity consumablesPage(Activity products) {
        ((ViewPager) products.findViewById(R.id.viewPager)).setCurrentItem(1);
        return AppRun.settle(products);
    }

    /** Picks the quantity in the spinner of the row showing this product code. */
    private static Activity choose(Activity screen, String code, int quantity) {
        // find skips views that are not visible, so a code on a hidden page or row is reported as
        // missing, with the screen's text attached.
        View row = find(screen.getWindow().getDecorView(), code);
        if (row == null) {
            throw new AssertionError("no " + code + " on " + screen.getClass().getSimpleName() + ":\n" + AppRun.shownText(screen));
        }
        Spinner spinner = null;
        // Walks up from the code's TextView until an ancestor contains a Spinner, so the first
        // spinner found is the one in that product's row and not in another row.
        while (spinner == null && row.getParent() instanceof ViewGroup) {
            row = (View) row.getParent();
            spinner = AppRun.first(row, Spinner.class);
        }
        // The tests pass the quantity as the spinner position, so position 3 is taken as three
        // units and 0 as none, as the pending-order rejection test uses it.
        spinner.setSelection(quantity);
        return AppRun.settle(screen);
    }

    /**
     * Depth-first text search in which a view that is not VISIBLE is skipped together with all its
     * children, so only codes the user could see are matched.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each text is checked on its own, so a failure names the missing one and prints the whole
     * screen.
     */
    private static void assertShows(Activity screen, String... texts) {
        String shown = AppRun.shownText(screen);
        for (String text : texts) {
            assertTrue(text + " not in:\n" + shown, shown.contains(text));
        }
    }

    /** New order: one book of Rasca Oro into the cart and confirmed; the success screen leads to the orders list. */
    private static Activity placeRascaOro(Activity menu) {
        Activity products = AppRun.tap(menu, "Nuevo pedido");
        assertEquals(ProductExpressOrderActivity.class, products.getClass());
        // Group 1 is the required instant group holding I01; one book at 150,00 € gives the cart
        // total checked below.
        products = choose(openGroup(products, 1), "I01", 1);
        Activity cart = AppRun.tap(products, "Enviar");
        assertEquals(CartExpressOrderActivity.class, cart.getClass());
        assertShows(cart, "I01", "Rasca Oro", "Total: 150,00 €");
        // Returns whatever screen the confirmation opens; callers check whether it is the success
        // screen.
        return AppRun.tap(cart, "Confirmar");
    }

    @Test
    public void newOrderIsPlacedAndShowsInTheHistory() {
        Activity success = placeRascaOro(expressMenu());
        assertEquals(ExpressOrderSuccessActivity.class, success.getClass());
        assertShows(success, "Tu pedido se ha enviado correctamente");
        Activity history = AppRun.tap(success, "Volver a pedidos");
        assertEquals(RequestExpressOrderActivity.class, history.getClass());
        // 100001-1 is the seeded order; the one just placed is listed beside it as 100001-2.
        assertShows(history, "Pedido n.º 100001-1", "Pedido n.º 100001-2");
        Activity detail = AppRun.tap(history, "Pedido n.º 100001-2");
        assertEquals(MinoNexActivity.class, detail.getClass());
        // The new order reads as in progress, while the seeded one reads as delivered in the
        // history test.
        assertShows(detail, "Pedido 100001-2", "En curso", "Rasca Oro", "Instantanea", "Total: 150,00 €");
    }

    @Test
    public void historyShowsAPastOrderWithItsProducts() {
        Activity history = AppRun.tap(expressMenu(), "Pedidos realizados");
        assertEquals(RequestExpressOrderActivity.class, history.getClass());
        Activity detail = AppRun.tap(history, "Pedido n.º 100001-1");
        // Two books at 150,00 € each give the 300,00 € total.
        assertShows(detail, "Pedido 100001-1", "Entregado", "Rasca Oro", "2", "Total: 300,00 €");
    }

    @Test
    public void consumablesGoIntoTheOrder() {
        Activity products = choose(openGroup(newOrder(), 1), "I01", 1);
        products = choose(consumablesPage(products), "C02", 3);
        Activity cart = AppRun.tap(products, "Enviar");
        // Three C02 units leave the total at 150,00 €, the single I01 book alone, so consumables
        // are listed in the cart without adding to the total.
        assertShows(cart, "I01", "C02", "Bolsas de cupones", "Total: 150,00 €");
        Activity history = AppRun.tap(AppRun.tap(cart, "Confirmar"), "Volver a pedidos");
        assertShows(AppRun.tap(history, "Pedido n.º 100001-2"), "Bolsas de cupones", "Consumible", "3");
    }

    @Test
    public void emptyConsumablesPageOpens() throws Exception {
        // Restarts the servers again, on top of the @Before start, with a seed whose catalog has
        // no consumable products; the test passes if the empty page opens and the products screen
        // stays in front.
        AppRun.startServers(AppRun.seed(seed -> seed.getAsJsonObject("catalog").add("consumableProducts", new com.google.gson.JsonArray())));
        Activity products = consumablesPage(newOrder());
        assertEquals(ProductExpressOrderActivity.class, products.getClass());
    }

    @Test
    public void pendingOrderIsShownAndSentAgain() {
        Activity menu = expressMenu();
        placeRascaOro(menu);
        // Back on the manage menu, as the user is after leaving the success screen
        Activity pending = AppRun.tap(menu, "Nuevo pedido");
        // Because the placed order is still pending, Nuevo pedido now opens the pending order
        // screen rather than the products screen.
        assertEquals(NewExpressOrderActivity.class, pending.getClass());
        assertShows(pending, "Pendiente", "I01", "Rasca Oro");
        // On this screen Ver carrito resends the pending order, and what opens is the update
        // success screen, not the cart.
        Activity updated = AppRun.tap(pending, "Ver carrito");
        assertEquals(ExpressOrderUpdateSuccessActivity.class, updated.getClass());
        assertShows(updated, "Tu pedido se ha modificado correctamente");
    }

    @Test
    public void productsAddedToAPendingOrderReachTheServer() {
        Activity menu = expressMenu();
        placeRascaOro(menu);
        // Añadir productos on the pending screen leads back to the products screen to extend the
        // same order.
        Activity products = AppRun.tap(AppRun.tap(menu, "Nuevo pedido"), "Añadir productos");
        assertEquals(ProductExpressOrderActivity.class, products.getClass());
        // Group 0 is the voluntary instant group holding I02; with the pending I01 book, 150 + 300
        // gives 450,00 €, so one I02 book costs 300,00 €.
        products = choose(openGroup(products, 0), "I02", 1);
        Activity cart = AppRun.tap(products, "Enviar");
        assertShows(cart, "Rasca Oro", "Rasca Diamante", "Total: 450,00 €");
        Activity history = AppRun.tap(AppRun.tap(cart, "Confirmar"), "Volver a pedidos");
        // Order 100001-2 lists both products, so the additions went into the pending order rather
        // than a third one.
        assertShows(AppRun.tap(history, "Pedido n.º 100001-2"), "Rasca Oro", "Rasca Diamante", "Total: 450,00 €");
    }

    @Test
    public void emptyCartIsNotOpened() {
        // With no quantity chosen, Enviar keeps the products screen and shows a dialog instead of
        // opening the cart.
        Activity products = AppRun.tap(newOrder(), "Enviar");
        assertEquals(ProductExpressOrderActivity.class, products.getClass());
        assertTrue(AppRun.dialogText().contains("El carrito está vacío"));
    }

    @Test
    public void cartBelowTheMinimumCannotBeConfirmed() {
        // Two C01 units add nothing to the total, so the cart opens below the 50,00 € minimum,
        // shows it and keeps the confirm button disabled.
        Activity cart = AppRun.tap(choose(consumablesPage(newOrder()), "C01", 2), "Enviar");
        assertEquals(CartExpressOrderActivity.class, cart.getClass());
        assertShows(cart, "El importe mínimo del pedido es 50,00 €");
        assertFalse(cart.findViewById(R.id.confirm_order).isEnabled());
    }

    @Test
    public void orderUpToTheMaximumWithConsumablesIsStoredWithTheCartTotal() {
        // 10 I01 at 150 plus 5 I02 at 300 is 1500 + 1500 = 3000,00 €; the C01 roll adds nothing,
        // so the stored total equals the instant products alone.
        Activity products = choose(openGroup(newOrder(), 1), "I01", 10);
        products = choose(openGroup(products, 0), "I02", 5);
        products = choose(consumablesPage(products), "C01", 1);
        Activity cart = AppRun.tap(products, "Enviar");
        assertShows(cart, "Total: 3000,00 €");
        Activity success = AppRun.tap(cart, "Confirmar");
        // The dialog text is the failure message, so a server refusal shows why the success screen
        // was not reached.
        assertEquals(AppRun.dialogText(), ExpressOrderSuccessActivity.class, success.getClass());
        Activity history = AppRun.tap(success, "Volver a pedidos");
        assertShows(AppRun.tap(history, "Pedido n.º 100001-2"), "Rollo de papel térmico", "Total: 3000,00 €");
    }

    @Test
    public void pendingOrderTheServerRejectsLeadsToTheFailScreen() {
        Activity menu = expressMenu();
        placeRascaOro(menu);
        // The pending order's screen sends without checking the limits: emptied, it is below the minimum.
        Activity pending = choose(AppRun.tap(menu, "Nuevo pedido"), "I01", 0);
        Activity fail = AppRun.tap(pending, "Ver carrito");
        assertEquals(ExpressOrderFailActivity.class, fail.getClass());
        assertShows(fail, "No se ha podido realizar el pedido");
        // Hacer un nuevo pedido opens the pending order screen again, since the order is still
        // pending on the server.
        assertEquals(NewExpressOrderActivity.class, AppRun.tap(fail, "Hacer un nuevo pedido").getClass());
    }

}
