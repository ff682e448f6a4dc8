// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

public record Player(String getName, List<String> permissions)
{
	public boolean hasPermission(String permission)
	{
		// Only listed names count here; Bukkit also applies permission defaults and operator
		// status.
		return permissions.contains(permission);
	}
}
