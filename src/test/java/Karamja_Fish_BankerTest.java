/*
 * Runs the fishing script on the stubbed client, whose world sits in static fields shared by all
 * tests; world() resets it before each test, which then calls onStart, onLoop or onPaint and
 * checks the maps, log lines and position left behind.
 */
import static org.junit.Assert.*;
import static org.osbot.rs07.script.Script.*;

import java.awt.image.BufferedImage;
import java.util.Map;
import org.junit.*;
import org.osbot.rs07.api.map.Position;
import org.osbot.rs07.api.model.*;

public class Karamja_Fish_BankerTest {
    static final Position FISH = new Position(2924, 3173, 0);
    Karamja_Fish_Banker script = new Karamja_Fish_Banker();

    @Before
    public void world() {
        inventory.clear();
        bank.clear();
        logs.clear();
        npcs.clear();
        // The open flag lives in a static bank object that two tests open, so it is reset here.
        script.getBank().close();
        position = new Position(3222, 3218, 0);
        npcs.add(new NPC("Monk of Entrana", new Position(3027, 3217, 0), null));
        npcs.add(new NPC("Seaman Thesnor", new Position(3027, 3218, 0), new Player()));
        npcs.add(new NPC("Seaman Lorris", new Position(3028, 3218, 0), null));
        npcs.add(new NPC("Captain Tobias", new Position(3031, 3218, 0), null));
        npcs.add(new NPC("Customs officer", new Position(2946, 3148, 0), null));
        inventory.putAll(Map.of("Coins", 25, "Lobster pot", 1));
        bank.put("Coins", 10000);
    }

    @Test
    public void startBanksTakesCoinsAndPaysNearestFreeSeaman() throws Exception {
        inventory.put("Bronze axe", 1);
        script.onStart();
        // The 25 coins and the axe are banked and 6000 coins withdrawn: 10000 + 25 - 6000 = 4025
        // remain in the bank.
        assertEquals(Map.of("Coins", 6000, "Lobster pot", 1), inventory);
        assertEquals(Map.of("Coins", 4025, "Bronze axe", 1), bank);
        assertTrue(logs.contains("Pay-fare: Seaman Lorris"));
        assertEquals(FISH, position);
    }

    @Test
    public void fullInventoryIsBankedAndLowCoinsRestock() throws Exception {
        script.getBank().open();
        script.onStart();
        script.getBank().close();
        // Coins, tuna and pot fill 1 + 26 + 1 = 28 slots, which the stub counts as full; holding
        // 6000 coins, only the tuna is banked.
        inventory.putAll(Map.of("Coins", 6000, "Raw tuna", 26));
        script.onLoop();
        assertEquals(Map.of("Coins", 6000, "Lobster pot", 1), inventory);
        assertEquals(Map.of("Coins", 10000, "Raw tuna", 26), bank);
        assertTrue(logs.contains("Pay-fare: Customs officer"));
        assertEquals(FISH, position);

        // With 30 coins the script restocks: 10000 + 30 - 6000 = 4030 are left in the bank.
        inventory.putAll(Map.of("Coins", 30, "Raw tuna", 26));
        script.onLoop();
        assertEquals(Map.of("Coins", 6000, "Lobster pot", 1), inventory);
        assertEquals(Map.of("Coins", 4030, "Raw tuna", 52), bank);
        assertEquals(FISH, position);
    }

    @Test
    public void passWithRoomLeftDoesNothing() throws Exception {
        // Coins, tuna and pot fill 1 + 25 + 1 = 27 slots, one short of full.
        inventory.put("Raw tuna", 25);
        assertEquals(500, script.onLoop());
        assertTrue(logs.isEmpty());
    }

    @Test
    public void openBankSkipsSetup() throws Exception {
        script.getBank().open();
        script.onStart();
        assertEquals(Map.of("Coins", 25, "Lobster pot", 1), inventory);
        assertFalse(logs.contains("Pay-fare: Seaman Lorris"));
    }

    @Test
    public void paintDrawsWhiteText() {
        // Type 1 is TYPE_INT_RGB, so untouched pixels are opaque black and getRGB gives -1 only
        // for pure white.
        BufferedImage image = new BufferedImage(99, 20, 1);
        script.onPaint(image.createGraphics());
        boolean white = false;
        for (int x = 0; x < 99; x++)
            for (int y = 0; y < 20; y++) white |= image.getRGB(x, y) == -1;
        assertTrue(white);
    }
}
