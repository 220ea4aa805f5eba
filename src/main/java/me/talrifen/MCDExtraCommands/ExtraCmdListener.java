package me.talrifen.MCDExtraCommands;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChatEvent;

public class ExtraCmdListener implements Listener{
    public static ExtraCmds plugin;
	/**
	 * Entries are matched as whole words of the lowercased chat message, so each one must be
	 * written in lowercase or it can never match.
	 */
	public String[] swear = {"4r5e"
			, "5h1t"
			, "5hit"
			, "a55"
			, "anal"
			, "ar5e"
			, "arrse"
			, "arse"
			, "ass"
			, "ass-fucker"
			, "assfucker"
			, "assfukka"
			, "asshole"
			, "asswhole"
			, "b!tch"
			, "b00bs"
			, "b17ch"
			, "b1tch"
			, "ballbag"
			, "balls"
			, "ballsack"
			, "bastard"
			, "beastiality"
			, "bi+ch"
			, "bitch"
			, "bloody"
			, "blowjob"
			, "boiolas"
			, "boobs"
			, "booobs"
			, "boooobs"
			, "booooobs"
			, "booooooobs"
			, "breasts"
			, "buceta"
			, "bunny fucker"
			, "buttmuch"
			, "c0ck"
			, "c0cksucker"
			, "cawk"
			, "chink"
			, "cipa"
			, "cl1t"
			, "clit"
			, "clit"
			, "clits"
			, "cnut"
			, "cock"
			, "cock-sucker"
			, "cockface"
			, "cockhead"
			, "cockmunch"
			, "cockmuncher"
			, "cocksucker"
			, "cocksuka"
			, "cocksukka"
			, "cok"
			, "cokmuncher"
			, "coksucka"
			, "cox"
			, "cum"
			, "cunt"
			, "cyalis"
			, "d1ck"
			, "dick"
			, "dickhead"
			, "dildo"
			, "dirsa"
			, "dlck"
			, "dog-fucker"
			, "doggin"
			, "dogging"
			, "donkeyribber"
			, "doosh"
			, "duche"
			, "ejakulate"
			, "f u c k e r"
			, "f4nny"
			, "fag"
			, "faggitt"
			, "faggot"
			, "fanny"
			, "fannyflaps"
			, "fannyfucker"
			, "fanyy"
			, "fatass"
			, "fcuk"
			, "fcuker"
			, "fcuking"
			, "feck"
			, "fecker"
			, "fook"
			, "fooker"
			, "fuck"
			, "fuck"
			, "fucka"
			, "fucker"
			, "fuckhead"
			, "fuckin"
			, "fucking"
			, "fuckingshitmotherfucker"
			, "fuckwhit"
			, "fuckwit"
			, "fuk"
			, "fuker"
			, "fukker"
			, "fukkin"
			, "fukwhit"
			, "fukwit"
			, "fux"
			, "fux0r"
			, "gaylord"
			, "goatse"
			, "heshe"
			, "hoare"
			, "hoer"
			, "hore"
			, "jackoff"
			, "jism"
			, "kawk"
			, "knob"
			, "knobead"
			, "knobed"
			, "knobhead"
			, "knobjocky"
			, "knobjokey"
			, "l3i+ch"
			, "l3itch"
			, "m0f0"
			, "m0fo"
			, "m45terbate"
			, "ma5terb8"
			, "ma5terbate"
			, "master-bate"
			, "masterb8"
			, "masterbat*"
			, "masterbat3"
			, "masterbation"
			, "masterbations"
			, "masturbate"
			, "mo-fo"
			, "mof0"
			, "mofo"
			, "motherfucker"
			, "motherfuckka"
			, "mutha"
			, "muthafecker"
			, "muthafuckker"
			, "muther"
			, "mutherfucker"
			, "n1gga"
			, "n1gger"
			, "nazi"
			, "nigg3r"
			, "nigg4h"
			, "nigga"
			, "niggah"
			, "niggas"
			, "niggaz"
			, "nigger"
			, "nob"
			, "nob jokey"
			, "nobhead"
			, "nobjocky"
			, "nobjokey"
			, "numbnuts"
			, "nutsack"
			, "p0rn"
			, "pawn"
			, "penis"
			, "penisfucker"
			, "phuck"
			, "pigfucker"
			, "pimpis"
			, "piss"
			, "pissflaps"
			, "porn"
			, "prick"
			, "pron"
			, "pusse"
			, "pussi"
			, "pussy"
			, "rimjaw"
			, "rimming"
			, "s.o.b."
			, "schlong"
			, "scroat"
			, "scrote"
			, "scrotum"
			, "sh!+"
			, "sh!t"
			, "sh1t"
			, "shag"
			, "shagger"
			, "shaggin"
			, "shagging"
			, "shemale"
			, "shi+"
			, "shit"
			, "shit"
			, "shitdick"
			, "shite"
			, "shited"
			, "shitey"
			, "shitfuck"
			, "shithead"
			, "shitter"
			, "slut"
			, "smut"
			, "snatch"
			, "spac"
			, "t1tt1e5"
			, "t1tties"
			, "teets"
			, "teez"
			, "testical"
			, "testicle"
			, "titfuck"
			, "tits"
			, "titt"
			, "tittie5"
			, "tittiefucker"
			, "titties"
			, "tittyfuck"
			, "tittywank"
			, "titwank"
			, "tw4t"
			, "twat"
			, "twathead"
			, "twatty"
			, "twunt"
			, "twunter"
			, "v14gra"
			, "v1gra"
			, "viagra"
			, "w00se"
			, "wang"
			, "wank"
			, "wanker"
			, "wanky"
			, "whoar"
			, "whore"
			, "willies"
			, "willy"};

	/**
	 * The plugin reference is static, so the most recently constructed listener sets it for every
	 * instance.
	 */
	public ExtraCmdListener(ExtraCmds inst){
        plugin = inst;
    }
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
    	// Block types are compared by numeric id rather than by Material.
    	if (event.getBlockPlaced().getTypeId() == Material.BEDROCK.getId()){
    		// Ops are exempt, so only non-op placements are cancelled.
    		if (!event.getPlayer().isOp()){
    			event.setCancelled(true);
    			event.getPlayer().sendMessage("Only Ops can place bedrock");
    		}
    	}else if (event.getBlockPlaced().getTypeId() == Material.IRON_BLOCK.getId()){
    		// Registration is keyed by the lowercased player name, so names differing only in case
    		// share one entry.
    		if (plugin.reg.get(event.getPlayer().getName().toLowerCase()) != "1"){
    			plugin.reg.put(event.getPlayer().getName().toLowerCase(), "1");
    			event.getPlayer().sendMessage("[ExtraCommands] Iron Block Registerd, Extra Commands Next up date will give you the ablity to repair items at a cost using this!");
    		}
    	}
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent event){
		int counter = 0;
		// The loop stops at the first match, so one message adds one kick to the count.
		while (counter < swear.length){
			// A listed entry matches only as a whole word, not when it sits inside a longer word.
			if (Pattern.compile("(?<!\\w)" + Pattern.quote(swear[counter]) + "(?!\\w)").matcher(event.getMessage().toLowerCase()).find()){
				event.setCancelled(true);
				event.getPlayer().kickPlayer("Tried to swear in chat");
				// Kick counts are kept as decimal strings keyed by the lowercased player name,
				// starting at "1" on the first kick.
				if (plugin.sessionkicks.get(event.getPlayer().getName().toLowerCase()) == null){
					plugin.sessionkicks.put(event.getPlayer().getName().toLowerCase(), "1");
				}else{
					// This assumes the stored value is always a number written by this method;
					// anything else makes parseInt throw.
					int kicks = Integer.parseInt(plugin.sessionkicks.get(event.getPlayer().getName().toLowerCase()));
					kicks++;
					plugin.sessionkicks.remove(event.getPlayer().getName().toLowerCase());
					plugin.sessionkicks.put(event.getPlayer().getName().toLowerCase(), String.valueOf(kicks));
				}
				break;
			}
			counter++;
		}
	}
	
	/**
	 * These maps are keyed by string, and each listener instance has its own set.
	 */
	public Map<String, String> registerdSigns = new HashMap<String, String>();
	public Map<String, Sign> registerdCompsLeft = new HashMap<String, Sign>();
	public Map<String, Sign> registerdCompsRight = new HashMap<String, Sign>();

}
