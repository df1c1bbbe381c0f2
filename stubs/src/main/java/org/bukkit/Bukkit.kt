// Stand-in for the Bukkit API.
package org.bukkit

import org.bukkit.plugin.PluginManager
import org.bukkit.scheduler.BukkitScheduler

/**
 * Fixed singletons, where Bukkit forwards these to the running server.
 */
object Bukkit {
    @JvmStatic val pluginManager = PluginManager()
    @JvmStatic val scheduler = BukkitScheduler()
}
