/*
 * Checks menu sessions against a simulated player: clicks, drags, refresh, reading the inventory
 * back, registration by key, page switching, and closing by code, by the player or by disabling
 * the plugin. Single menus come from the single helper, which logs every close action. Paginated
 * menus come from paginated(), whose two Page sessions each switch forward from slot 8.
 */
package com.bellavel.cristalix.menu;

import com.bellavel.cristalix.ServerTest;
import com.bellavel.cristalix.menu.exception.AkameCristalixMenuException;
import com.bellavel.cristalix.util.key.UniqueKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class MenuTest extends ServerTest {

    private final List<String> log = new ArrayList<>();

    /** Menu events are handled once the menu service exists. */
    @BeforeEach
    void service() {
        api.getMenuService();
    }

    /**
     * Builds a one-row menu that records "close <name>" in the shared log whenever its close
     * action runs.
     */
    SingleMenuSession single(String title, Consumer<MenuIconsBuilder> iconsOf) {
        return new SingleMenuSession() {
            @Override
            protected void generateMenu(@NotNull MenuGeneration g) {
                iconsOf.accept(g.metadata(m -> m.title(title).rows(1)).icons());
            }

            @Override
            protected void getCloseAction(@NotNull Player player) {
                log.add("close " + player.getName());
            }
        };
    }

    static PaginatedMenuSession paginated() {
        return new PaginatedMenuSession() {
            @Override
            protected void generatePages(@NotNull MenuPageGeneration generation) {
                generation.page(new Page(1)).page(new Page(2));
            }
        };
    }

    static class Page extends PageMenuSession {
        Page(int index) {
            super(index);
        }

        @Override
        protected void generateMenu(@NotNull MenuGeneration g) {
            // Slot 8 cancels the click and then asks the owning paginated session's switcher to go
            // to the next page.
            g.metadata(m -> m.title("Page " + pageIndex).rows(1)).icons().icon(8, new ItemStack(Material.ARROW),
                    MenuClicks.cancel().andThen(c -> c.<Page>getSession().getPaginated().getSwitcher().switchNext()));
        }
    }

    static String title(Player player) {
        return player.getOpenInventory().getTitle();
    }

    @Test
    void singleMenuOpensHandlesClicksDragsRefreshesReadsClosesAndRegisters() {
        CraftPlayer p = join("p");
        // The gold slot lives in an array, so the icon lambda reads its current value each time
        // the menu is generated.
        int[] gold = {2};
        SingleMenuSession menu = single("Menu", i -> i
                .icon(0, new ItemStack(Material.STONE), MenuClicks.cancel().andThen(c -> log.add("stone")))
                .icon(1, new ItemStack(Material.DIRT), c -> log.add("dirt"))
                .icon(gold[0], new ItemStack(Material.GOLD_INGOT)));
        MenuRegistration registration = api.getMenuService().getService(plugin).getRegistration();
        UniqueKey key = UniqueKey.empty();
        // put hands back the session it was given.
        assertSame(menu, registration.put(key, menu));
        menu.openFor(p);
        Inventory top = p.getOpenInventory().getTopInventory();
        assertEquals("Menu", top.getTitle());

        // Trace: the click on slot 0 is cancelled, so the stone stays. The click on slot 1 is not
        // cancelled, so the dirt moves to the cursor. The drag over slot 0 is cancelled and runs
        // the stone handler again, giving the third log entry.
        p.click(0);
        p.click(1);
        assertEquals(Material.STONE, top.getItem(0).getType());
        assertNull(top.getItem(1));
        assertEquals(Material.DIRT, p.getItemOnCursor().getType());
        assertTrue(p.drag(Map.of(0, new ItemStack(Material.DIRT))).isCancelled());
        assertEquals(List.of("stone", "dirt", "stone"), log);

        // updateFrom reads the inventory back into the icons, so slot 1 now holds AIR.
        menu.updateFrom();
        assertEquals(Material.AIR, menu.getIcons().byIndex(1).getItemStack().getType());
        assertEquals(Material.GOLD_INGOT, menu.getIcons().byIndex(2).getItemStack().getType());
        gold[0] = 3;
        // refresh regenerates from generateMenu: the dirt returns to slot 1, and the gold moves
        // from slot 2 to slot 3.
        menu.refresh();
        assertEquals(Material.DIRT, top.getItem(1).getType());
        assertEquals(Material.GOLD_INGOT, top.getItem(3).getType());
        assertNull(top.getItem(2));

        assertSame(menu, registration.get(key));
        assertSame(menu, registration.remove(key));
        assertNull(registration.get(key));
        menu.close();
        assertTrue(menu.isClosed());
        // Index 3, because the three click entries come before the close entry.
        assertEquals("close p", log.get(3));
        assertNotSame(top, p.getOpenInventory().getTopInventory());
    }

    @Test
    void paginatedMenuSwitchesPagesFromAClick() {
        CraftPlayer p = join("p");
        PaginatedMenuSession menu = paginated();
        menu.openFor(p);
        assertEquals("Page 1", title(p));
        // One click on the arrow reaches page 2, and the switcher then reports no next page.
        p.click(8);
        assertEquals("Page 2", title(p));
        assertEquals(2, menu.getPage().getPageIndex());
        assertFalse(menu.getSwitcher().hasNext());
        menu.close();
        assertTrue(menu.isClosed());
        // After closing, the open inventory no longer belongs to a session.
        assertFalse(p.getOpenInventory().getTopInventory().getHolder() instanceof SessionInventoryHolder);
    }

    /** A paginated menu whose page was closed by code threw on close and stayed open for good. */
    @Test
    void menusClosedByThePlayerOrTheirPageOpenAgain() {
        CraftPlayer p = join("p");
        SingleMenuSession single = single("Menu", i -> {});
        single.openFor(p);
        // A close by the player counts as closing the session and runs its close action.
        p.closeInventory();
        assertTrue(single.isClosed());
        assertEquals(List.of("close p"), log);
        single.openFor(p);

        PaginatedMenuSession menu = paginated();
        // Opening another menu for the same player leaves the earlier single menu closed.
        menu.openFor(p);
        assertTrue(single.isClosed());
        p.closeInventory();
        assertTrue(menu.isClosed());
        menu.openFor(p);
        assertEquals("Page 1", title(p));
        // Closing the current page by code and then the menu itself still lets the menu open again
        // at page 1.
        menu.getPage().close();
        menu.close();
        menu.openFor(p);
        assertEquals("Page 1", title(p));
    }

    @Test
    void aRefusedOpenLeavesTheMenuWithItsOwner() {
        CraftPlayer bob = join("bob");
        CraftPlayer alice = join("alice");
        SingleMenuSession single = single("Menu", i -> {});
        single.openFor(bob);
        // A session already open for bob refuses alice and stays bob's: its close logs bob, and
        // bob's click still switches pages.
        assertThrows(AkameCristalixMenuException.class, () -> single.openFor(alice));
        single.close();
        assertEquals(List.of("close bob"), log);

        PaginatedMenuSession menu = paginated();
        menu.openFor(bob);
        assertThrows(AkameCristalixMenuException.class, () -> menu.openFor(alice));
        bob.click(8);
        assertEquals("Page 2", title(bob));
    }

    @Test
    void disablingThePluginClosesEveryRegisteredMenu() {
        // The common service's registration is closed as a whole when the plugin is disabled. The
        // unopened third session just shows that entries which were never opened are also present.
        MenuRegistration registration = api.getMenuService().getCommonService().getRegistration();
        SingleMenuSession first = registration.put(UniqueKey.empty(), single("A", i -> {}));
        SingleMenuSession second = registration.put(UniqueKey.empty(), single("B", i -> {}));
        registration.put(UniqueKey.empty(), single("never opened", i -> {}));
        first.openFor(join("a"));
        second.openFor(join("b"));
        server.getPluginManager().disablePlugin(akame);
        assertTrue(first.isClosed());
        assertTrue(second.isClosed());
    }
}
