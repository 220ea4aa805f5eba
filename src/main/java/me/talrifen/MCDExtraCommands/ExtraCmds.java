/*
 * Handles the plugin's chat commands: saving and returning to named locations, teleporting to
 * coordinates, hiding from a player, two-player item trades, changing game mode and granting
 * operator status. Every command passes through onCommand, which branches on the label and, for
 * players, on permission nodes or op status. Console senders reach only getOpPass and Op. All
 * state sits in this instance's maps and trade array, so it lasts only while the plugin is loaded.
 * A trade needs its steps in order: Create, setGive, setWant, Send, then Accept by the recipient.
 */
package me.talrifen.MCDExtraCommands;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ExtraCmds extends JavaPlugin {
	/**
	 * Fetched by name from java.util.logging, so every instance that asks for this name shares the
	 * same logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static ExtraCmds plugin;
	/**
	 * Keyed by the lowercased player name joined directly to the lowercased location name, so
	 * player Steve saving Home is stored under stevehome.
	 */
	public Map<String, Location> locations = new HashMap<String, Location>();
	/**
	 * Holds two kinds of key, each mapping to a TradeData row index as a decimal string. The
	 * lowercased name plus C points to the trade that player is still building. The plain
	 * lowercased name points to a trade offered to that player.
	 */
	public Map<String, String> Trades = new HashMap<String, String>();
	public Map<String, String> sessionkicks = new HashMap<String, String>();
	/**
	 * Keys are lowercased player names; any non-null value lets that player use /op without the
	 * password.
	 */
	public Map<String, String> reg = new HashMap<String, String>();
	/**
	 * Each row is one trade, all as strings: [0] creator's lowercased name, [1] type id offered,
	 * [2] type id wanted, [3] amount offered, [4] amount wanted. Starts with 100 rows.
	 */
	public String[][] TradeData = new String[100][5];
	/**
	 * Index of the next free TradeData row; it is only ever incremented, so rows are never reused.
	 */
	public int TradeCounter = 0;
	private String OpPass = "";

	public void onDisable() {
		PluginDescriptionFile DescF = this.getDescription();
		this.logger.info(DescF.getName() + " Has Been Disabled!");
	}

	public void onEnable() {
		PluginDescriptionFile DescF = this.getDescription();
		this.logger.info(DescF.getName() + " Version " + DescF.getVersion()
				+ " Has Been Enabled!");
		// Draws a random integer below 2^80 and writes it in base 36, giving at most 16
		// characters; the /op checks compare it case-insensitively.
		OpPass = new BigInteger(80, new SecureRandom()).toString(36);
		this.logger.info("Use getOpPass in console to get the Op password for this session");

		// The listener is given this instance, so it can reach the public maps above.
		this.getServer().getPluginManager()
				.registerEvents(new ExtraCmdListener(this), this);

	}

	/**
	 * Returns true when a command was handled; paths that reach the final return false let Bukkit
	 * show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLable, String[] args) {

		// Only players go through the permission-gated branches; any other sender, such as the
		// console, takes the else branch at the bottom.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (commandLable.equalsIgnoreCase("savepos")) {
				// savepos and tpt are both gated by the extracmds.tpt node.
				if (player.hasPermission("extracmds.tpt") || player.isOp()) {
					if (args.length != 1) {
						player.sendMessage(ChatColor.RED
								+ "Please Name This Location");

					} else {
						// Saving under a name that already exists replaces the earlier location.
						locations.put(
								player.getName().toLowerCase()
										+ args[0].toLowerCase(),
								player.getLocation());
						player.sendMessage(ChatColor.GREEN + "Location "
								+ args[0] + " Has Been Saved");
						player.sendMessage(ChatColor.GREEN + "Use "
								+ ChatColor.GOLD + "/Tpt " + args[0]
								+ ChatColor.GREEN + " To teleport to here");
						player.sendMessage(ChatColor.RED
								+ "WARNING this location will be deleted when the server restarts");
					}
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to perform this command");
					return true;
				}
			}
			if (commandLable.equalsIgnoreCase("tpt")) {
				if (player.hasPermission("extracmds.tpt") || player.isOp()) {
					if (args.length != 1) {
						player.sendMessage(ChatColor.RED + "Invalid Arguments");
						return true;
					}
					// Rebuilds the same name-plus-location key that savepos stored under.
					if (locations.get(player.getName().toLowerCase()
							+ args[0].toLowerCase()) == null) {
						player.sendMessage(ChatColor.RED
								+ "Invalid Location Name");
						return true;
					}
					player.teleport(locations.get(player.getName().toLowerCase()
							+ args[0].toLowerCase()));
					player.sendMessage(ChatColor.GREEN
							+ "You Have Been Teleported To " + args[0]);
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to perform this command");
					return true;
				}
			} else if (commandLable.equalsIgnoreCase("tptl")) {
				if (player.hasPermission("extracmds.tptl") || player.isOp()) {
					// With three arguments the player's current world is used. Coordinates go
					// through parseInt, so input such as 10.5 throws, and pitch and yaw are always
					// reset to 0.
					if (args.length == 3) {
						player.teleport(new Location(player.getWorld(), Integer
								.parseInt(args[0]), Integer.parseInt(args[1]),
								Integer.parseInt(args[2]), 0, 0));
					} else {
						if (args.length == 4) {
							// The four-argument form looks up the world by the name given as its
							// first argument.
							if (Bukkit.getWorld(args[0]) != null) {
								player.teleport(new Location(Bukkit
										.getWorld(args[0]), Integer
										.parseInt(args[1]), Integer
										.parseInt(args[2]), Integer
										.parseInt(args[3]), 0, 0));
							} else {
								player.sendMessage(ChatColor.RED
										+ "Invalid World");
							}
						} else {
							player.sendMessage(ChatColor.RED
									+ "Invalid Arguments");
							player.sendMessage(ChatColor.RED + "Usage : "
									+ ChatColor.GOLD + "/TptL " + ChatColor.BLUE
									+ "X, Y, Z");
							player.sendMessage(ChatColor.RED + "   Or : "
									+ ChatColor.GOLD + "/TptL " + ChatColor.BLUE
									+ "World, X, Y, Z");
							return true;
						}
					}
					return true;
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to perform this command");
					return true;
				}
			} else if (commandLable.equalsIgnoreCase("invis")) {
				// A player without this permission gets no message here and falls through to
				// return false.
				if (player.hasPermission("extracmds.invis") || player.isOp()) {
					if (args.length == 1) {
						if (player.getServer().getPlayer(args[0]) != null) {
							// Toggles visibility. If the named player can currently see the
							// sender, the sender is hidden from them; otherwise the sender is
							// shown again.
							if (player.getServer().getPlayer(args[0])
									.canSee(player)) {
								player.getServer().getPlayer(args[0])
										.hidePlayer(player);
								player.sendMessage(player.getServer()
										.getPlayer(args[0]).getName()
										+ " Can no longer see you.");
								return true;
							} else {
								player.getServer().getPlayer(args[0])
										.showPlayer(player);
								player.sendMessage(player.getServer()
										.getPlayer(args[0]).getName()
										+ " Can now see you.");
								return true;
							}
						} else {
							player.sendMessage(ChatColor.RED
									+ "Invalid player or player not online");
							return true;
						}
					} else {
						// Two arguments only do something when the first is test, which reports
						// visibility without changing it; any other first word falls through to
						// return false.
						if (args.length == 2) {
							if (player.getServer().getPlayer(args[1]) != null) {
								if (args[0].equalsIgnoreCase("test")) {
									if (player.getServer().getPlayer(args[1])
											.canSee(player)) {
										player.sendMessage(player.getServer()
												.getPlayer(args[1]).getName()
												+ " Can see you.");
										return true;
									} else {
										player.sendMessage(player.getServer()
												.getPlayer(args[1]).getName()
												+ " Cannot see you.");
										return true;
									}
								}
							} else {
								player.sendMessage(ChatColor.RED
										+ "Invalid player or player not online");
								return true;
							}
						} else {
							player.sendMessage(ChatColor.RED
									+ "Invalid Arguments");
							player.sendMessage(ChatColor.RED + "Usage : "
									+ ChatColor.GOLD + "/Invis " + ChatColor.BLUE
									+ "player name to hide from");
							player.sendMessage(ChatColor.RED + "   Or : "
									+ ChatColor.GOLD + "/Invis " + ChatColor.BLUE
									+ "test, player name to test");
							return true;

						}
					}
				}
			} else if (commandLable.equalsIgnoreCase("Trade")) {
				// Trading is gated by the same extracmds.invis node as the invis command.
				if (player.hasPermission("extracmds.invis") || player.isOp()) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("accept")) {

							// The accepting player's own name maps to the offered row, and column
							// 0 of that row names the creator, who must still be online.
							if ((Trades.get(player.getName().toLowerCase()) != null)
									&& (player.getServer().getPlayer(
											TradeData[Integer
													.parseInt(Trades.get(player
															.getName()
															.toLowerCase()))][0]) != null)) {

								// Gts is what the accepting player hands over: the wanted type and
								// amount, columns 2 and 4. Tts, just below, is the creator's offer
								// from columns 1 and 3. For example, row {alice, 1, 4, 5, 3} means
								// alice gives 5 of type 1 and receives 3 of type 4.
								@SuppressWarnings("deprecation")
								ItemStack Gts = new ItemStack(
										Integer.parseInt(TradeData[Integer
												.parseInt(Trades.get(player
														.getName()
														.toLowerCase()))][2]),
										Integer.parseInt(TradeData[Integer
												.parseInt(Trades.get(player
														.getName()
														.toLowerCase()))][4]));
								@SuppressWarnings("deprecation")
								ItemStack Tts = new ItemStack(
										Integer.parseInt(TradeData[Integer
												.parseInt(Trades.get(player
														.getName()
														.toLowerCase()))][1]),
										Integer.parseInt(TradeData[Integer
												.parseInt(Trades.get(player
														.getName()
														.toLowerCase()))][3]));

								// Both inventories are checked before either is changed, so a
								// shortfall on either side leaves both untouched.
								if (player.getInventory().containsAtLeast(Gts, Gts.getAmount())
										&& player.getServer()
												.getPlayer(
														TradeData[Integer
																.parseInt(Trades
																		.get(player
																				.getName()
																				.toLowerCase()))][0])
												.getInventory().containsAtLeast(Tts, Tts.getAmount())) {
									// Each side gets the other's stack and loses its own,
									// accepting player first, then the creator.
									player.getInventory().addItem(Tts);
									player.getInventory().removeItem(Gts);

									player.getServer()
											.getPlayer(
													TradeData[Integer
															.parseInt(Trades
																	.get(player
																			.getName()
																			.toLowerCase()))][0])
											.getInventory().addItem(Gts);
									player.getServer()
											.getPlayer(
													TradeData[Integer
															.parseInt(Trades
																	.get(player
																			.getName()
																			.toLowerCase()))][0])
											.getInventory().removeItem(Tts);
									player.sendMessage("Trade Complete!");
									// Only the recipient's pointer is cleared; the TradeData row
									// stays in the array.
									Trades.remove(player.getName().toLowerCase());
									return true;
								} else {
									player.sendMessage("please make sure you and your trade partner have the correct ammount of items and try again.");
									return true;
								}
							} else {
								player.sendMessage(ChatColor.RED
										+ "No Current Trade Requests");
							}
						} else if (args[0].equalsIgnoreCase("Create")) {
							player.sendMessage("Please get the Item you want to trade in your hand.");
							player.sendMessage("then type /trade setGive [ammount of Item to Give]");
							// A second Create by the same player repoints their building key to a
							// new row, leaving the earlier row unreachable through this key.
							Trades.put(player.getName().toLowerCase() + "C",
									String.valueOf(TradeCounter));
							// Doubles the row count once every row is used, e.g. from 100 to 200,
							// before the new row is written.
							if (TradeCounter == TradeData.length) {
								TradeData = Arrays.copyOf(TradeData, TradeCounter * 2);
							}
							// Creates a fresh five-slot row, so the null checks in Send work even
							// on rows added by copyOf.
							TradeData[TradeCounter] = new String[5];
							TradeData[TradeCounter][0] = player.getName()
									.toLowerCase();
							TradeCounter++;
							return true;
						}
					} else if (args.length == 2) {
						if (args[0].equalsIgnoreCase("setgive")) {
							// Does nothing unless Create was run first; the command then falls
							// through to return false.
							if (Trades.get(player.getName().toLowerCase() + "C") != null) {
								int TradeID = Integer.parseInt(Trades
										.get(player.getName().toLowerCase()
												+ "C"));
								// Records the type id of the item in hand. The amount is kept as
								// raw text and is only parsed as a number at Accept.
								TradeData[TradeID][1] = String.valueOf(player
										.getInventory().getItemInHand()
										.getTypeId());
								TradeData[TradeID][3] = args[1];

								player.sendMessage(args[1]
										+ " of Item "
										+ Material.getMaterial(player
												.getInventory().getItemInHand()
												.getTypeId()).name()
										+ " Was Set as the giveing stack in your trade");
								player.sendMessage("Now get the Item you want to recieve in your hand");
								player.sendMessage("then type /trade setWant [ammount of Item to Get]");
							}
						}
						// These checks are separate ifs, but since they compare against different
						// words, at most one of them matches.
						if (args[0].equalsIgnoreCase("setwant")) {
							if (Trades.get(player.getName().toLowerCase() + "C") != null) {
								int TradeID = Integer.parseInt(Trades
										.get(player.getName().toLowerCase()
												+ "C"));
								TradeData[TradeID][2] = String.valueOf(player
										.getInventory().getItemInHand()
										.getTypeId());
								TradeData[TradeID][4] = args[1];
								player.sendMessage(args[1]
										+ " of Item "
										+ Material.getMaterial(player
												.getInventory().getItemInHand()
												.getTypeId()).name()
										+ " Was Set as the getting stack in your trade");
								player.sendMessage("now type /trade Send [PlayerName] to send your trade Request");
							}
						}
						if (args[0].equalsIgnoreCase("send")) {
							if (Trades.get(player.getName().toLowerCase() + "C") != null) {
								int TradeID = Integer.parseInt(Trades
										.get(player.getName().toLowerCase()
												+ "C"));

								// Refuses to send until setGive and setWant have filled every
								// column.
								if (TradeData[TradeID][0] == null
										|| TradeData[TradeID][1] == null
										|| TradeData[TradeID][2] == null
										|| TradeData[TradeID][3] == null
										|| TradeData[TradeID][4] == null) {
									player.sendMessage("Please finnish setting up your trade with :");
									player.sendMessage("/trade setGive  + /trade setWant");
									return true;
								}

								if (player.getServer().getPlayer(args[1]) != null) {
									// Moves the row index from the creator's building key to the
									// recipient's name. A recipient can hold only one offer, so a
									// newer one replaces the older.
									Trades.put(player.getServer()
											.getPlayer(args[1]).getName()
											.toLowerCase(), Trades.get(player
											.getName().toLowerCase() + "C"));
									Trades.remove(player.getName()
											.toLowerCase() + "C");

									player.sendMessage("Trade Sent!");

									player.getServer()
											.getPlayer(args[1])
											.sendMessage(
													player.getName()
															+ " Would Like to trade "
															+ TradeData[TradeID][3]
															+ " Of Item "
															+ Material
																	.getMaterial(Integer.parseInt(TradeData[TradeID][1]))
																	.name()
															+ " For "
															+ TradeData[TradeID][4]
															+ " Of Item "
															+ Material
																	.getMaterial(Integer.parseInt(TradeData[TradeID][2]))
																	.name());
									player.getServer()
											.getPlayer(args[1])
											.sendMessage(
													"Type /Trade Accept to confirm this request");
									return true;
								} else {
									player.sendMessage("Invalid Player!");
									return true;
								}

							}
						}
					}
				}

			} else if (commandLable.equalsIgnoreCase("agm")) {
				// Even with extracmds.agm, each mode also needs its own sub-node; without it the
				// command returns false.
				if (player.hasPermission("extracmds.agm") || player.isOp()) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("s")
								|| args[0].equalsIgnoreCase("survival")) {
							if (player.hasPermission("extracmds.agm.survival")
									|| player.isOp()) {
								player.setGameMode(GameMode.SURVIVAL);
								return true;
							}
						} else {
							if (args[0].equalsIgnoreCase("c")
									|| args[0].equalsIgnoreCase("creative")) {
								if (player.hasPermission("extracmds.agm.creative")
										|| player.isOp()) {
									player.setGameMode(GameMode.CREATIVE);
									return true;
								}
							}
						}
					} else {
						// The two-argument form acts on another online player and uses separate
						// .other nodes, plus a check node for reporting their mode.
						if (args.length == 2) {
							if (player.getServer().getPlayer(args[0]) != null) {
								Player tplayer = player.getServer().getPlayer(
										args[0]);
								if (args[1].equalsIgnoreCase("s")
										|| args[1].equalsIgnoreCase("survival")) {
									if (player
											.hasPermission("extracmds.agm.survival.other")
											|| player.isOp()) {
										tplayer.setGameMode(GameMode.SURVIVAL);
										player.sendMessage(tplayer.getName()
												+ " is now in gamemode survival");
										return true;
									}
								} else {
									if (args[1].equalsIgnoreCase("c")
											|| args[1]
													.equalsIgnoreCase("creative")) {
										if (player
												.hasPermission("extracmds.agm.creative.other")
												|| player.isOp()) {
											tplayer.setGameMode(GameMode.CREATIVE);
											player.sendMessage(tplayer.getName()
													+ " is now in gamemode Creative");
											return true;
										}
									} else {
										if (args[1].equalsIgnoreCase("check")) {
											if (player
													.hasPermission("extracmds.agm.check")
													|| player.isOp()) {
												player.sendMessage("player "
														+ tplayer.getName()
														+ " is in gamemode "
														+ tplayer.getGameMode()
																.name());
												return true;
											}
										}
									}
								}

							} else {
								player.sendMessage("Invalid player");
								return true;
							}

						} else {
							player.sendMessage(ChatColor.RED
									+ "Invalid Arguments");
							player.sendMessage(ChatColor.RED + "Usage : "
									+ ChatColor.GOLD + "/AGm " + ChatColor.BLUE
									+ "[c||s||creative||survival]");
							player.sendMessage(ChatColor.RED + "   Or : "
									+ ChatColor.GOLD + "/AGm " + ChatColor.BLUE
									+ "[target player name], [c||s||creative||survival]");
							player.sendMessage(ChatColor.RED + "   Or : "
									+ ChatColor.GOLD + "/AGm " + ChatColor.BLUE
									+ "[target player name], check");
							return true;
						}
					}
				}
			} else if (commandLable.equalsIgnoreCase("op")) {

				// Entry to /op is allowed by the extracmds.op node, existing op status or an entry
				// in reg.
				if (player.hasPermission("extracmds.op") || player.isOp()
						|| (reg.get(player.getName().toLowerCase()) != null)) {
					if (args.length == 1) {
						// The password is matched case-insensitively, and a reg entry passes even
						// when the password is wrong.
						if (args[0].equalsIgnoreCase(OpPass)
								|| (reg.get(player.getName().toLowerCase()) != null)) {
							player.setOp(true);
							player.sendMessage(ChatColor.GOLD
									+ "You are now op!");
							return true;
						} else {
							player.sendMessage("Incorrect Op pass use getOpPass in console to get the OP pass");
							return true;
						}
					} else {

						if (args.length == 2) {
							// Opping another player takes the password or a reg entry, followed by
							// the target's name.
							if (args[0].equalsIgnoreCase(OpPass)
									|| (reg.get(player.getName().toLowerCase()) != null)) {
								if (player.getServer().getPlayer(args[1]) != null) {
									player.getServer().getPlayer(args[1])
											.setOp(true);
									player.getServer()
											.getPlayer(args[1])
											.sendMessage(
													ChatColor.GOLD
															+ "You are now op!");
									player.sendMessage(ChatColor.GOLD
											+ "You Opped "
											+ player.getServer()
													.getPlayer(args[1])
													.getName());
									return true;
								} else {
									player.sendMessage("Invalid Player Name");
									return true;
								}
							} else {
								player.sendMessage("Incorrect Op pass use getOpPass in console to get the OP pass");
								return true;
							}

						} else {
							player.sendMessage(ChatColor.RED
									+ "Invalid args.");
							return true;
						}
					}
				} else {
					player.sendMessage(ChatColor.RED
							+ "You do not have permission to perfrom this command.");
					return true;
				}
			}

		} else {
			// The console can read the session password, which players then need for /op.
			if (commandLable.equalsIgnoreCase("getOpPass")) {
				sender.sendMessage("The Op Pass is : " + OpPass);
			} else {
				if (commandLable.equalsIgnoreCase("Op")) {
					// Console opping needs neither a password nor a permission, only an online
					// player's name.
					if (args.length == 1) {
						if (sender.getServer().getPlayer(args[0]) != null) {
							sender.getServer().getPlayer(args[0]).setOp(true);
							sender.getServer()
									.getPlayer(args[0])
									.sendMessage(
											ChatColor.GOLD + "You are now op!");
							sender.sendMessage(ChatColor.GOLD + "You Opped "
									+ sender.getServer().getPlayer(args[0])
											.getName());
							return true;
						} else {
							sender.sendMessage("INVALID PLAYER NAME");
							return true;
						}

					} else {
						sender.sendMessage("USAGE : Op [PlayerName]");
						return true;
					}

				}

			}
		}

		return false;

	}
}
