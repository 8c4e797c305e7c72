/*
 * Holds the banner and native ad slot ids as public static fields.
 */
package huawei;

public class HuaweiApi {
	public static String banner_pos_id = "testw6vs28auh3";
	public static String native_pos_id = "testy63txaom86";
}
