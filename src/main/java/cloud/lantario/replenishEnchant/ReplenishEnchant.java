package cloud.lantario.replenishEnchant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ReplenishEnchant extends JavaPlugin implements CommandExecutor, Listener {

    @Override
    public void onEnable() {
        // Add command executor
        getCommand("replenishbook").setExecutor(this);
        // Register event listeners
        Bukkit.getPluginManager().registerEvents(this, this);

        // Enabling message
        getLogger().info("[ReplenishEnchant] plugin has been enabled!");

        int pluginId = 24794;
        new Metrics(this, pluginId);
    }

    @Override
    public void onDisable() {
        // Disabling message
        getLogger().info("[ReplenishEnchant] plugin has been disabled.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Check if the command is /replenishbook
        if (command.getName().equalsIgnoreCase("replenishbook")) {
            // Check if the sender is a player
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // Create an enchanted book marked with the Replenish lore and model data
                ItemStack replenishBook = new ItemStack(Material.ENCHANTED_BOOK);
                ItemMeta meta = replenishBook.getItemMeta();
                if (meta != null) {
                    List<String> lore = new ArrayList<String>();
                    // Section sign plus 7 is the gray colour code.
                    lore.add("\u00A77Replenish");
                    meta.setLore(lore);
                    meta.setCustomModelData(73423);
                    replenishBook.setItemMeta(meta);
                    // Give the book to the player
                    player.getInventory().addItem(replenishBook);
                    player.sendMessage("You have received a Replenish Book!");
                }
            } else {
                sender.sendMessage("Only players can run this command.");
            }
            // Returning true for this command stops the usage message, even when the sender is not
            // a player.
            return true;
        }
        return false;
    }

    // Check if an item has the custom enchantment "replenish"
    public boolean hasReplenishEnchantment(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        // Only the custom model data marks the item; the lore is never checked. Books and hoes
        // share the value 73423, so either one in the main hand passes this test.
        return meta != null && meta.hasCustomModelData() &&
                meta.getCustomModelData() == 73423;
    }

    // Add "Replenish" enchantment to hoes using an anvil
    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        ItemStack item1 = event.getInventory().getItem(0);
        ItemStack item2 = event.getInventory().getItem(1);

        // The hoe must be in the first anvil slot and the marked book in the second; reversing
        // them gives no result.
        if (item1 != null && item2 != null && hasReplenishEnchantment(item2) &&
                (item1.getType() == Material.WOODEN_HOE || item1.getType() == Material.STONE_HOE ||
                        item1.getType() == Material.IRON_HOE || item1.getType() == Material.GOLDEN_HOE ||
                        item1.getType() == Material.DIAMOND_HOE || item1.getType() == Material.NETHERITE_HOE)) {

            // The result is a copy of the hoe, so its wear, name and other meta carry over.
            ItemStack result = item1.clone();
            ItemMeta meta = result.getItemMeta();
            if (meta != null) {
                // Copy enchantments from the original hoe
                Map<Enchantment, Integer> enchantments = item1.getEnchantments();
                for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                    // Passing true keeps levels above an enchantment's normal maximum.
                    meta.addEnchant(entry.getKey(), entry.getValue(), true);
                }
                // Add the custom enchantment to the result item
                List<String> lore = new ArrayList<String>();
                lore.add("\u00A77Replenish");
                // Replaces any lore the hoe had, rather than adding to it.
                meta.setLore(lore);
                // Must stay equal to the value set on the book and the one tested in
                // hasReplenishEnchantment.
                meta.setCustomModelData(73423);
                result.setItemMeta(meta);
            }
            event.setResult(result);
            // A cost of zero would keep survival players from taking the result.
            event.getInventory().setRepairCost(Math.max(1, event.getInventory().getRepairCost()));
        }
    }

    // Harvesting logic when a player with the "Replenish" enchantment harvests a crop
    @EventHandler
    public void onPlayerBreakCrop(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack itemInHand = player.getInventory().getItemInMainHand();

        // The book itself is no Replenish tool; only a marked hoe replants.
        if (hasReplenishEnchantment(itemInHand) && itemInHand.getType() != Material.ENCHANTED_BOOK) {
            Block clickedBlock = event.getClickedBlock();
            if (clickedBlock != null && isCrop(clickedBlock)) {
                // Captured before the task runs, because once the crop is broken the block reads
                // as AIR and its crop type is lost.
                final Material cropType = clickedBlock.getType();
                // On the next tick, replant if the crop was broken and the player has a seed
                Bukkit.getScheduler().runTask(this, new Runnable() {
                    @Override
                    public void run() {
                        // Runs one tick after the interaction. The crop only counts as broken if
                        // its block has turned to AIR by then; a crop still standing is left
                        // alone.
                        if (clickedBlock.getType() == Material.AIR) {
                            ItemStack seed = getSeedForCrop(cropType);
                            if (seed != null && player.getInventory().containsAtLeast(seed, 1)) {
                                // The seed stack has an amount of 1, so exactly one item is taken.
                                player.getInventory().removeItem(seed);
                                // Fresh block data starts the crop at its initial growth stage.
                                BlockData crop = getCropBlockData(cropType);
                                if (crop != null) {
                                    clickedBlock.setBlockData(crop);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    // Check if the block is a crop
    private boolean isCrop(Block block) {
        Material material = block.getType();
        // Each type here needs a case in both getCropBlockData and getSeedForCrop. Without one,
        // the lookup returns null and nothing is replanted.
        return material == Material.WHEAT || material == Material.CARROTS || material == Material.POTATOES || material == Material.BEETROOTS || material == Material.MELON_STEM || material == Material.PUMPKIN_STEM;
    }

    // Get the block data based on the crop type
    private BlockData getCropBlockData(Material cropType) {
        switch (cropType) {
            case WHEAT:
                return Material.WHEAT.createBlockData();
            case CARROTS:
                return Material.CARROTS.createBlockData();
            case POTATOES:
                return Material.POTATOES.createBlockData();
            case BEETROOTS:
                return Material.BEETROOTS.createBlockData();
            case MELON_STEM:
                return Material.MELON_STEM.createBlockData();
            case PUMPKIN_STEM:
                return Material.PUMPKIN_STEM.createBlockData();
            default:
                return null;
        }
    }

    // Get the seed type based on the crop type
    private ItemStack getSeedForCrop(Material cropType) {
        switch (cropType) {
            case WHEAT:
                return new ItemStack(Material.WHEAT_SEEDS);
            case CARROTS:
                return new ItemStack(Material.CARROT);
            case POTATOES:
                return new ItemStack(Material.POTATO);
            case BEETROOTS:
                return new ItemStack(Material.BEETROOT_SEEDS);
            case MELON_STEM:
                return new ItemStack(Material.MELON_SEEDS);
            case PUMPKIN_STEM:
                return new ItemStack(Material.PUMPKIN_SEEDS);
            default:
                return null;
        }
    }
}
