/*
 * Defines the permission nodes checked by the give command, where holding Give.All also passes the
 * check for each single tool.
 */
package com.ZallaDex.TrinityTools;

import org.bukkit.permissions.Permission;

public class Permissions {

	public static Permission command_giveAllTools = new Permission("TrinityTools.Give.All");
	public static Permission command_giveFlameDagger = new Permission("TrinityTools.Give.FlameDagger");
	public static Permission command_giveWitherScythe = new Permission("TrinityTools.Give.WitherScythe");
	
}
