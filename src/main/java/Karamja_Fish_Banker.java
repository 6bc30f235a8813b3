/*
 * Automates a fishing trip between Port Sarim and Karamja. On start it fixes the dock, fishing and
 * deposit-box tiles, builds the keep list and runs setup, which restocks coins at the Draynor bank
 * and sails to the Karamja fishing tile. Each onLoop tick only checks for a full inventory, which
 * triggers the trip back: pay the customs officer, walk to the Sarim deposit box, deposit, then
 * restock or sail straight back. Every leg waits on fixed sleeps rather than checking where the
 * player is.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;

import org.osbot.rs07.api.map.Area;
import org.osbot.rs07.api.map.Position;
import org.osbot.rs07.api.map.constants.Banks;
import org.osbot.rs07.api.model.NPC;
import org.osbot.rs07.api.model.Player;
import org.osbot.rs07.script.Script;
import org.osbot.rs07.script.ScriptManifest;

@ScriptManifest(name = "Fishing Bank (Karamja)", version = 1.0d, info = "", logo = "", author = "Kestrel")
public class Karamja_Fish_Banker extends Script {
    Player myPlayer;
    Area startingArea;
    String[] keepWhenBanking;
    ArrayList<String> itemNames = new ArrayList<>();
    ArrayList<String> sarimSeamenNames = new ArrayList<>();
    int travelFunds;

    Position karamjaDockFish;
    Area karamjaDockFishArea;

    Position karamjaDockTravel;

    Area karamjaDockTravelArea;

    Position sarimDockTravel;
    Area sarimDockTravelArea;

    Position sarimDepositBox;

    NPC closestSarimSeaman = null;
    NPC customsOfficer = null;


    public void onStart() throws InterruptedException {
        myPlayer = myPlayer();
        // Karamja fishing spot
        karamjaDockFish = new Position( 2924,  3173, 0);
        // A radius of 1 lets the web walk end on any tile next to the dock tile.
        karamjaDockFishArea = karamjaDockFish.getArea(1);

        // Waiting for fishing boat
        karamjaDockTravel = new Position( 2946, 3147, 0);
        karamjaDockTravelArea = karamjaDockTravel.getArea(1);
        // Sarim docks
        sarimDockTravel = new Position( 3027, 3217, 0);
        sarimDockTravelArea =  sarimDockTravel.getArea(1);
        // Sarim Deposit Box
        sarimDepositBox = new Position(3044, 3235, 0);


        sarimSeamenNames.add("Seaman Lorris");
        sarimSeamenNames.add("Seaman Thesnor");
        sarimSeamenNames.add("Captain Tobias");

        itemNames.add("Coins");
        itemNames.add("Lobster pot");

        // This must run before setup, because setup's depositAllExcept reads keepWhenBanking,
        // which is still null until now.
        fillKeptItemsList(itemNames);

        // This many coins are withdrawn on each restock at Draynor.
        travelFunds = 6000;

        setup();
    }


    @Override
    public int onLoop() throws InterruptedException {
        checkInventory();
        // The returned value is the delay in milliseconds before onLoop runs again.
        return 500;
    }

    public void onExit() {

    }
    public void checkInventory() throws InterruptedException {
        if (getInventory().isFull()) {
            goToDepositBox();
        }
    }

    public void setup() throws InterruptedException {
        if (!Banks.DRAYNOR.contains(myPosition())) {
            getWalking().webWalk(Banks.DRAYNOR);
        }
        // If the bank is already open, the whole block is skipped, so no restock happens and the
        // player does not leave for the fishing spot.
        if (!getBank().isOpen()) {
            getBank().open();
            getBank().depositAllExcept(this.keepWhenBanking);
            // Coins survive depositAllExcept because they are on the keep list, so they are banked
            // here to make the withdrawal leave exactly travelFunds.
            if (getInventory().getAmount("Coins") > 0) {
                 getBank().depositAll("Coins");
            }

            getBank().withdraw("Coins", travelFunds);
            getBank().close();

            goToFishingSpot();
        }
    }

    /**
     * Copies the names into an array because the deposit calls take the keep list as a String
     * array.
     */
    public void fillKeptItemsList(ArrayList<String> itemNames) {
        keepWhenBanking = new String[itemNames.size()];

        for (int i = 0; i < itemNames.size(); i++){
            keepWhenBanking[i] = itemNames.get(i);
        }
    }

    public void goToFishingSpot() throws InterruptedException {
        getWalking().webWalk(sarimDockTravelArea);

        // This takes the nearest listed seaman who is not busy and can be reached. If none
        // matches, the fare is skipped but the walk to the Karamja tile is still tried.
        closestSarimSeaman = getNpcs().closest(npc -> {
                return sarimSeamenNames.contains(npc.getName())
                        && npc.getInteracting() == null
                        && getMap().canReach(npc);
            });

        if (closestSarimSeaman != null) {
            closestSarimSeaman.interact("Pay-fare");
            sleep(10000);
        }

        getWalking().webWalk(karamjaDockFishArea);
    }

    public void goToDepositBox() throws InterruptedException {
        getWalking().webWalk(karamjaDockTravelArea);

        customsOfficer = getNpcs().closest(npc -> {
            return npc.getName().equals("Customs officer");
        });
        if (customsOfficer != null) {
            customsOfficer.interact("Pay-fare");
        }
        // The wait runs even when no officer was found.
        sleep(10000);
        getWalking().webWalk(sarimDepositBox);
        sleep(2000);
        bankFish();
    }

    public void bankFish() throws InterruptedException {
        log("Starting banmk methods");
        if (!getDepositBox().isOpen()) {
            getBank().getDepositBox().open();
            getBank().getDepositBox().depositAllExcept(this.keepWhenBanking);
            getBank().getDepositBox().close();
            // This chooses the next leg. For example, 30 coins left means a full restock at
            // Draynor, while 5940 coins means sailing straight back.
            if (getInventory().getAmount("Coins") < 60) {
                setup();
            } else {
                goToFishingSpot();
            }
        }
        log("Ending banmk method");
    }


    public void onPaint(Graphics2D g) {
        g.setPaint(Color.WHITE);
        g.drawString("Some text", 10, 10);
    }

}
