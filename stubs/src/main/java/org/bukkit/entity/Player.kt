// Stand-in for the Bukkit API.
package org.bukkit.entity

import org.bukkit.command.CommandSender
import org.bukkit.inventory.Inventory

class Player : CommandSender {
    val inventory = Inventory(36)

    /**
     * Prints to standard output rather than to the player's chat.
     */
    override fun sendMessage(message: String) = println(message)
}
