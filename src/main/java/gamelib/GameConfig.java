/*
 * Holds one switch: whether MainActivity preloads banner and native ads.
 */
package gamelib;

public class GameConfig {
	public static boolean pre_load_ad = true;
}
