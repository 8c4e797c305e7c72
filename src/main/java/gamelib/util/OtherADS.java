package gamelib.util;

public class OtherADS {
	/** On: the channel's own ad slot ids are used instead of the placeholder ones. */
	public static boolean proAdSwitch = false;
}
