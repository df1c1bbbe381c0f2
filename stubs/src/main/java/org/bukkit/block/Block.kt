// Stand-in for the Bukkit API.
package org.bukkit.block

import org.bukkit.Material
import org.bukkit.block.data.BlockData

class Block(var type: Material) {
    fun setBlockData(data: BlockData) {
        type = data.material
    }
}
