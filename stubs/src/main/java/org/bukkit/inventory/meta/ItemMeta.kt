// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta

import org.bukkit.enchantments.Enchantment

class ItemMeta {
    var lore: List<String>? = null
    var customModelData: Int? = null
    val enchants = HashMap<Enchantment, Int>()

    fun hasCustomModelData() = customModelData != null

    fun addEnchant(enchantment: Enchantment, level: Int, ignoreLevelRestriction: Boolean) =
        (ignoreLevelRestriction || level <= enchantment.maxLevel).also { if (it) enchants[enchantment] = level }
}
