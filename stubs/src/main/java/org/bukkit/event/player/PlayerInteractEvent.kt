// Stand-in for the Bukkit API.
package org.bukkit.event.player

import org.bukkit.block.Block
import org.bukkit.entity.Player

class PlayerInteractEvent(val player: Player, val clickedBlock: Block?)
