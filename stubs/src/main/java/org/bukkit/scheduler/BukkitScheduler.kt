// Stand-in for the Bukkit API.
package org.bukkit.scheduler

import org.bukkit.plugin.Plugin

class BukkitScheduler {
    private val tasks = ArrayList<Runnable>()

    /**
     * Runs only when tick is called and returns no BukkitTask.
     */
    fun runTask(plugin: Plugin, task: Runnable) {
        tasks += task
    }

    // The server's next tick: runs the tasks that wait for it.
    fun tick() {
        val due = tasks.toList()
        tasks.clear()
        due.forEach { it.run() }
    }
}
