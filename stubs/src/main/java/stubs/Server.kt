// Stand-in for a Minecraft server: loads the plugin jar named on the command line and runs each of its jobs once.
package stubs

import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.inventory.PrepareAnvilEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.AnvilInventory
import org.bukkit.inventory.ItemStack
import java.io.File

fun main(args: Array<String>) {
    val plugin = Bukkit.pluginManager.loadPlugin(File(args[0]))
    plugin.isEnabled = true
    val command = plugin.getCommand("replenishbook")!!
    val player = Player()
    command.execute(::println, "replenishbook", arrayOf())
    command.execute(player, "replenishbook", arrayOf())

    val anvil = AnvilInventory()
    anvil.setItem(0, ItemStack(Material.IRON_HOE))
    anvil.setItem(1, player.inventory.getItem(0))
    val event = PrepareAnvilEvent(anvil)
    Bukkit.pluginManager.callEvent(event)
    val hoe = event.result!!
    println("Anvil: ${hoe.type} with lore ${hoe.itemMeta?.lore}, cost ${anvil.repairCost}")

    player.inventory.setItem(0, hoe)
    player.inventory.setItem(1, ItemStack(Material.WHEAT_SEEDS, 3))
    val crop = Block(Material.WHEAT)
    Bukkit.pluginManager.callEvent(PlayerInteractEvent(player, crop))
    // A real server breaks the block itself; here it is set to air by hand before the tick.
    crop.type = Material.AIR
    Bukkit.scheduler.tick()
    println("Crop after a tick: ${crop.type}, wheat seeds left: ${player.inventory.getItem(1)?.amount ?: 0}")
    plugin.isEnabled = false
}
