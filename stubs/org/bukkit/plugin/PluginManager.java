// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

	/** Creates the main class that plugin.yml names, as a server's plug-in loader does. */
	public JavaPlugin loadPlugin(Map<String, Object> description) throws ReflectiveOperationException {
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.describe(description);
		plugins.add(plugin);
		return plugin;
	}

	public JavaPlugin[] getPlugins() { return plugins.toArray(new JavaPlugin[0]); }

	public JavaPlugin getPlugin(String name) {
		for(JavaPlugin plugin : plugins) {
			if(plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) handlers.add(new AbstractMap.SimpleEntry<>(listener, method));
		}
	}

	/** Runs each handler whose parameter takes the event. */
	public void callEvent(Event event) {
		// Handlers run in registration order, with no priorities, and cancelled events still reach
		// them, as if ignoreCancelled were always false.
		for(Map.Entry<Listener, Method> handler : handlers) {
			if(!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch(InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch(IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
