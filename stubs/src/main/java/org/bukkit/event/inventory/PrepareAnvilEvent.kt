// Stand-in for the Bukkit API.
package org.bukkit.event.inventory

import org.bukkit.inventory.AnvilInventory
import org.bukkit.inventory.ItemStack

class PrepareAnvilEvent(val inventory: AnvilInventory) {
    var result: ItemStack? = null
}
