/*
 * Names the three kinds of ad that the ad API loads, checks and shows.
 */
package gamelib.api;

public enum AdsType {
	Banner, Native, Inter
}
