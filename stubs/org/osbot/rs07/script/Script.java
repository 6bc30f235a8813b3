/* Stand-in for the OSBot client: the members the script calls, over one small game world. */
package org.osbot.rs07.script;

import java.awt.Graphics2D;
import java.util.*;
import java.util.function.Predicate;
import org.osbot.rs07.api.map.*;
import org.osbot.rs07.api.model.*;

public abstract class Script {
    public static Position position;
    public static final HashMap<String, Integer> inventory = new HashMap<>(), bank = new HashMap<>();
    public static final List<NPC> npcs = new ArrayList<>();
    public static final List<String> logs = new ArrayList<>();
    static final Bank BANK = new Bank();

    public void onStart() throws InterruptedException {}
    public abstract int onLoop() throws InterruptedException;
    public void onExit() {}
    public void onPaint(Graphics2D g) {}

    public Player myPlayer() { return new Player(); }
    public Position myPosition() { return position; }
    public Walking getWalking() { return new Walking(); }
    public Bank getBank() { return BANK; }
    public DepositBox getDepositBox() { return BANK.box; }
    public Inventory getInventory() { return new Inventory(); }
    public NPCS getNpcs() { return new NPCS(); }
    public Map getMap() { return new Map(); }
    public static void log(String s) { logs.add(s); System.out.println(s); }
    public static void sleep(long ms) throws InterruptedException { Thread.sleep(ms); }

    static void move(HashMap<String, Integer> from, HashMap<String, Integer> to, String item, int n) {
        int k = Math.min(n, from.getOrDefault(item, 0));
        if (k > 0) {
            from.merge(item, -k, (a, b) -> a + b == 0 ? null : a + b);
            to.merge(item, k, Integer::sum);
        }
    }

    public static class Walking {
        public void webWalk(Area a) { webWalk(new Position((a.x1() + a.x2()) / 2, (a.y1() + a.y2()) / 2, 0)); }
        /**
         * Moves there at once and only logs it; OSBot's webWalk walks the route over time and
         * returns a boolean.
         */
        public void webWalk(Position p) { log("Walked to " + (position = p)); }
    }

    public static class DepositBox {
        boolean open;
        public boolean isOpen() { return open; }
        public void open() { open = true; }
        public void close() { open = false; }
        public void depositAllExcept(String... keep) {
            for (String item : new ArrayList<>(inventory.keySet()))
                if (open && !Arrays.asList(keep).contains(item)) move(inventory, bank, item, inventory.get(item));
        }
    }

    public static class Bank extends DepositBox {
        final DepositBox box = new DepositBox();
        public DepositBox getDepositBox() { return box; }
        public void depositAll(String item) { if (open) move(inventory, bank, item, inventory.getOrDefault(item, 0)); }
        public void withdraw(String item, int n) { if (open) move(bank, inventory, item, n); }
    }

    public static class Inventory {
        /**
         * Counts coins as one slot and every other item unit as its own slot; the real client
         * counts occupied slots.
         */
        public boolean isFull() {
            int slots = 0;
            for (String item : inventory.keySet()) slots += item.equals("Coins") ? 1 : inventory.get(item);
            return slots >= 28;
        }
        public int getAmount(String item) { return inventory.getOrDefault(item, 0); }
    }

    public static class NPCS {
        public NPC closest(Predicate<NPC> filter) {
            return npcs.stream().filter(filter).min(Comparator.comparingDouble(
                    n -> Math.hypot(n.position().x() - position.x(), n.position().y() - position.y()))).orElse(null);
        }
    }

    public static class Map {
        /**
         * Only compares planes, while the real check looks for a path to the NPC.
         */
        public boolean canReach(NPC n) { return n.position().z() == position.z(); }
    }
}
