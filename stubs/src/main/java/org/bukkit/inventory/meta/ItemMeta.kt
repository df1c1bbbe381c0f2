// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta

import org.bukkit.enchantments.Enchantment

class ItemMeta : Cloneable {
    var displayName: String? = null
    var lore: List<String>? = null
    var customModelData: Int? = null
    var enchants = HashMap<Enchantment, Int>()
        private set

    fun hasCustomModelData() = customModelData != null

    /**
     * True even if unchanged; Bukkit's is true only on a change.
     */
    fun addEnchant(enchantment: Enchantment, level: Int, ignoreLevelRestriction: Boolean) =
        (ignoreLevelRestriction || level <= enchantment.maxLevel).also { if (it) enchants[enchantment] = level }

    public override fun clone() = (super.clone() as ItemMeta).also { it.enchants = HashMap(enchants) }
}
