// Stand-in for the Bukkit API.
package org.bukkit.event.inventory

import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack

class PrepareAnvilEvent(val inventory: Inventory) {
    var result: ItemStack? = null
}
