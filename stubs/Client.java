/* Stand-in for the OSBot client's start: runs the script on the stand-in world. Args: bank coins, passes. */
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import javax.imageio.ImageIO;
import org.osbot.rs07.api.map.Position;
import org.osbot.rs07.api.model.NPC;
import org.osbot.rs07.script.*;

public class Client {
    public static void main(String[] args) throws Exception {
        Script script = new Karamja_Fish_Banker();
        ScriptManifest m = script.getClass().getAnnotation(ScriptManifest.class);
        System.out.println(m.name() + " " + m.version() + " by " + m.author());
        Script.position = new Position(3222, 3218, 0);
        Script.inventory.putAll(Map.of("Coins", 5, "Lobster pot", 1, "Bronze axe", 1));
        Script.bank.put("Coins", args.length > 0 ? Integer.parseInt(args[0]) : 10000);
        for (String name : "Seaman Lorris,Seaman Thesnor,Captain Tobias".split(","))
            Script.npcs.add(new NPC(name, new Position(3027, 3218, 0), null));
        Script.npcs.add(new NPC("Customs officer", new Position(2947, 3147, 0), null));
        script.onStart();
        // Makes a fixed number of passes, 40 by default, where the OSBot client keeps calling
        // onLoop until the script stops.
        for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 40; i > 0; i--) {
            if (!script.getInventory().isFull()) Script.inventory.merge("Raw tuna", 1, Integer::sum);
            Thread.sleep(script.onLoop());
        }
        BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
        script.onPaint(image.createGraphics());
        ImageIO.write(image, "png", new File("paint.png"));
        script.onExit();
        System.out.println("At " + Script.position + "\nInventory " + Script.inventory + "\nBank " + Script.bank);
    }
}
