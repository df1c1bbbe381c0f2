// Stand-in for the Bukkit API.
package org.bukkit

import org.bukkit.block.data.BlockData

enum class Material {
    AIR, ENCHANTED_BOOK,
    WOODEN_HOE, STONE_HOE, IRON_HOE, GOLDEN_HOE, DIAMOND_HOE, NETHERITE_HOE,
    WHEAT, CARROTS, POTATOES, BEETROOTS, MELON_STEM, PUMPKIN_STEM,
    WHEAT_SEEDS, CARROT, POTATO, BEETROOT_SEEDS, MELON_SEEDS, PUMPKIN_SEEDS;

    /**
     * Keeps only the material, without block states such as a crop's age.
     */
    fun createBlockData() = BlockData(this)
}
