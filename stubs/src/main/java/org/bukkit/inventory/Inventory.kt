// Stand-in for the Bukkit API.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.meta.ItemMeta

class ItemStack @JvmOverloads constructor(val type: Material, var amount: Int = 1) : Cloneable {
    /**
     * Live meta, not the copy Bukkit's getItemMeta returns, so edits apply without setItemMeta.
     */
    var itemMeta: ItemMeta? = if (type == Material.AIR) null else ItemMeta()
    val enchantments: Map<Enchantment, Int> get() = itemMeta?.enchants.orEmpty()

    public override fun clone() = (super.clone() as ItemStack).also { it.itemMeta = itemMeta?.clone() }
}

class AnvilInventory : Inventory(3) {
    var repairCost = 0
}

open class Inventory(size: Int) {
    private val items = arrayOfNulls<ItemStack>(size)

    fun getItem(slot: Int) = items[slot]

    fun setItem(slot: Int, item: ItemStack?) {
        items[slot] = item
    }

    fun addItem(item: ItemStack) {
        items[items.indexOf(null)] = item
    }

    fun containsAtLeast(item: ItemStack, amount: Int) = items.filter { it?.type == item.type }.sumOf { it!!.amount } >= amount

    fun removeItem(item: ItemStack) {
        val slot = items.indexOfFirst { it?.type == item.type }
        val stack = items[slot]!!
        stack.amount -= item.amount
        if (stack.amount <= 0) items[slot] = null
    }

    /**
     * Always slot 0, not the selected hotbar slot.
     */
    fun getItemInMainHand() = items[0] ?: ItemStack(Material.AIR)
}
