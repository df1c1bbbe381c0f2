// Stand-in for the Bukkit API.
package org.bukkit.enchantments

enum class Enchantment(val maxLevel: Int) {
    EFFICIENCY(5)
}
