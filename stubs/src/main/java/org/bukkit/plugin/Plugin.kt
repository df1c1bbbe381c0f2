// Stand-in for the Bukkit API.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.net.URLClassLoader
import java.util.logging.Logger

interface Plugin {
    val dataFolder: File
    val logger: Logger
    val isEnabled: Boolean
}

class PluginManager {
    private val listeners = ArrayList<Listener>()

    fun loadPlugin(file: File): JavaPlugin {
        val loader = URLClassLoader(arrayOf(file.toURI().toURL()), javaClass.classLoader)
        val description: Map<String, Any> = Yaml().load(loader.getResourceAsStream("plugin.yml"))
        val plugin = loader.loadClass(description["main"] as String).getConstructor().newInstance() as JavaPlugin
        plugin.description = description
        return plugin
    }

    fun registerEvents(listener: Listener, plugin: Plugin) {
        listeners += listener
    }

    /**
     * Takes any object and ignores handler priority, where Bukkit dispatches only Events, by
     * priority.
     */
    fun callEvent(event: Any) {
        for (listener in listeners) for (method in listener.javaClass.methods) {
            if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
        }
    }
}
