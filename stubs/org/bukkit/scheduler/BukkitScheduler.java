// Stand-in for Bukkit's scheduler: tasks run as the console ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long now;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + Math.max(delay, 1), period});
		// The id is the task count, so ids can repeat after removals, unlike Bukkit's unique ids.
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { return scheduleSyncRepeatingTask(plugin, task, delay, 0); }
	public void cancelTasks(JavaPlugin plugin) { tasks.clear(); }

	public void tick() {
		now++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			long[] time = tasks.get(task);
			if (time[0] != now)
				continue;
			time[0] += time[1];
			if (time[1] == 0)
				tasks.remove(task);
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
