/*
 * Loads the built plugin once, enables it, and drives it as a server would, through the global
 * stub plugin manager and scheduler. Helpers run replenishbook for a sender and fire an anvil
 * prepare event on two items. A third fires an interact event on a crop, optionally clears the
 * block, then runs one scheduler tick so tasks the plugin queued see the outcome. The plugin and
 * its listeners persist across tests, so each test builds its own player, items and blocks.
 */
package cloud.lantario.replenishEnchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReplenishEnchantTest {
    private static final List<String> REPLENISH_LORE = List.of("\u00A77Replenish");
    private static JavaPlugin plugin;

    @BeforeClass
    public static void enable() {
        // Must be set before loading, because bStats' Metrics otherwise rejects classes it finds
        // at their unrelocated package.
        System.setProperty("bstats.relocatecheck", "false");
        // Needs plugin.yml and the main classes already compiled into target/classes.
        plugin = Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
        plugin.setEnabled(true);
    }

    private static void replenishbook(CommandSender sender) {
        plugin.getCommand("replenishbook").execute(sender, "replenishbook", new String[0]);
    }

    private static ItemStack book() {
        Player player = new Player();
        replenishbook(player);
        // The new player's inventory is empty, so the book is expected in slot 0.
        return player.getInventory().getItem(0);
    }

    private static PrepareAnvilEvent anvil(ItemStack first, ItemStack second) {
        AnvilInventory inventory = new AnvilInventory();
        inventory.setItem(0, first);
        inventory.setItem(1, second);
        PrepareAnvilEvent event = new PrepareAnvilEvent(inventory);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private static void breakCrop(Player player, Block crop, boolean broken) {
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, crop));
        // The event is fired while the crop still stands; clearing it afterwards and then ticking
        // lets a queued task see whether it was really broken.
        if (broken) {
            crop.setType(Material.AIR);
        }
        Bukkit.getScheduler().tick();
    }

    @Test
    public void commandGivesPlayersTheBookAndRefusesOthers() {
        ItemStack book = book();
        assertEquals(Material.ENCHANTED_BOOK, book.getType());
        assertEquals(REPLENISH_LORE, book.getItemMeta().getLore());
        assertEquals(Integer.valueOf(73423), book.getItemMeta().getCustomModelData());

        List<String> messages = new ArrayList<>();
        // A lambda sender that is not a Player, whose messages are collected for the check.
        replenishbook(messages::add);
        assertEquals(List.of("Only players can run this command."), messages);
    }

    @Test
    public void anvilMarksAHoeInTheFirstSlotWithTheBookInTheSecond() {
        ItemStack hoe = new ItemStack(Material.DIAMOND_HOE);
        // Level 7 is above the maximum but is stored because of the true flag, and the result must
        // keep it unchanged.
        hoe.getItemMeta().addEnchant(Enchantment.EFFICIENCY, 7, true);
        hoe.getItemMeta().setDisplayName("Old hoe");
        PrepareAnvilEvent event = anvil(hoe, book());
        ItemStack result = event.getResult();
        assertEquals(1, event.getInventory().getRepairCost());
        assertEquals("Old hoe", result.getItemMeta().getDisplayName());
        assertEquals(Material.DIAMOND_HOE, result.getType());
        assertEquals(Map.of(Enchantment.EFFICIENCY, 7), result.getEnchantments());
        assertEquals(REPLENISH_LORE, result.getItemMeta().getLore());
        assertEquals(Integer.valueOf(73423), result.getItemMeta().getCustomModelData());

        // Swapped slots, a non-hoe, and an enchanted book without the marker lore all leave the
        // result null.
        assertNull(anvil(book(), hoe).getResult());
        assertNull(anvil(new ItemStack(Material.CARROT), book()).getResult());
        assertNull(anvil(hoe, new ItemStack(Material.ENCHANTED_BOOK)).getResult());
    }

    @Test
    public void brokenCropIsReplantedFromOneSeed() {
        Player player = new Player();
        player.getInventory().setItem(0, anvil(new ItemStack(Material.IRON_HOE), book()).getResult());
        player.getInventory().setItem(1, new ItemStack(Material.CARROT, 2));
        Block crop = new Block(Material.CARROTS);

        breakCrop(player, crop, true);
        assertEquals(Material.CARROTS, crop.getType());
        assertEquals(1, player.getInventory().getItem(1).getAmount());

        // An interaction that does not break the crop must not take a seed.
        breakCrop(player, crop, false);
        assertEquals(1, player.getInventory().getItem(1).getAmount());

        // With the seed slot empty, the broken crop is not replanted and stays air.
        player.getInventory().setItem(1, null);
        breakCrop(player, crop, true);
        assertEquals(Material.AIR, crop.getType());
    }
}
