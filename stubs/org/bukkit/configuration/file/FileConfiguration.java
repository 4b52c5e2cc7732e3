// Stand-in for the Bukkit API of a Minecraft 1.12.2 server (see README): only what CCTV calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values under dotted paths; keys are compared as text, so "0" finds a key read as the number 0.
 */
public abstract class FileConfiguration {
	protected Map<Object, Object> root = new LinkedHashMap<>();

	public abstract void load(File file) throws IOException;

	public abstract void save(File file) throws IOException;

	public Object get(String path) {
		Object node = root;
		for(String key : path.split("\\.")) {
			if(!(node instanceof Map)) return null;
			node = ((Map<?, ?>) node).get(key(node, key));
		}
		return node;
	}

	public boolean contains(String path) { return get(path) != null; }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> node = root;
		for(int i = 0; i < keys.length - 1; i++) {
			Object next = node.get(key(node, keys[i]));
			if(!(next instanceof Map)) {
				if(value == null) return;
				next = new LinkedHashMap<>();
				node.remove(key(node, keys[i]));
				node.put(keys[i], next);
			}
			node = (Map<Object, Object>) next;
		}
		node.remove(key(node, keys[keys.length - 1]));
		if(value != null) node.put(keys[keys.length - 1], value);
	}

	private static Object key(Object map, String key) {
		for(Object k : ((Map<?, ?>) map).keySet()) {
			if(String.valueOf(k).equals(key)) return k;
		}
		return key;
	}
}
