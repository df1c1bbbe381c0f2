// Stand-in for the Bukkit API: what bStats' Metrics calls, held in memory; the host's config file is not rebuilt.
package org.bukkit.configuration.file

import java.io.File

class YamlConfiguration {
    private val values = HashMap<String, Any>()
    private val options = YamlConfigurationOptions()

    fun isSet(path: String) = path in values

    fun addDefault(path: String, value: Any) {
        values.putIfAbsent(path, value)
    }

    fun options() = options

    fun getBoolean(path: String, default: Boolean) = values[path] as Boolean? ?: default

    fun getString(path: String) = values[path] as String?

    fun save(file: File) {}

    companion object {
        /**
         * Never reads the file and gives an empty configuration, where Bukkit loads it.
         */
        @JvmStatic fun loadConfiguration(file: File) = YamlConfiguration()
    }
}

class YamlConfigurationOptions {
    fun header(header: String) = this

    fun copyDefaults(copyDefaults: Boolean) = this
}
