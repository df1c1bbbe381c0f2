// Stand-in for the Bukkit API.
package org.bukkit.plugin.java

import org.bukkit.command.Command
import org.bukkit.plugin.Plugin
import java.io.File
import java.util.logging.Logger

abstract class JavaPlugin : Plugin {
    lateinit var description: Map<String, Any>
    private val commands = HashMap<String, Command>()
    private val name get() = description["name"] as String
    override val dataFolder get() = File("plugins", name)
    override val logger: Logger get() = Logger.getLogger(name)
    final override var isEnabled = false
        set(value) {
            field = value
            if (value) onEnable() else onDisable()
        }

    open fun onEnable() {}

    open fun onDisable() {}

    /**
     * No default executor, unlike Bukkit, which falls back to the owning plugin.
     */
    fun getCommand(name: String) =
        if ((description["commands"] as Map<*, *>?)?.containsKey(name) == true) commands.getOrPut(name) { Command(name) } else null
}
