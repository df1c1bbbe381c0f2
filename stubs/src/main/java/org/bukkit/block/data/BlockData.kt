// Stand-in for the Bukkit API.
package org.bukkit.block.data

import org.bukkit.Material

class BlockData(val material: Material)
