/*
 * Stateless helpers for random integers, substrings, character codes, sharing text as a tweet and
 * reading the device language.
 */
package com.selratec.president;

class bb_igfunctions{
	/**
	 * Floors a draw between lo and hi+1 and caps the result at hi, so Rand(0,99) gives at most 99.
	 */
	public static int g_Rand(int t_lo,int t_hi){
		int t_r=(int)(Math.floor(bb_random.g_Rnd2((float)(t_lo),(float)(t_hi+1))));
		return t_r<t_hi ? t_r : t_hi;
	}
	public static String g_Left(String t_s,int t_n){
		// n is clamped to 0..length, so a negative n gives an empty string and a large n gives the
		// whole string.
		return t_s.substring(0,Math.max(0,Math.min(t_n,t_s.length())));
	}
	// 1-based start; a negative count runs to the end.
	public static String g_Mid(String t_s,int t_start,int t_count){
		// Example: Mid("abcdef",2,3) gives b=1 and e=4, so "bcd"; a start past the end gives an
		// empty string.
		int t_b=Math.max(0,Math.min(t_start-1,t_s.length()));
		int t_e=t_s.length();
		if(t_count>=0){
			t_e=Math.max(t_b,Math.min(t_start-1+t_count,t_e));
		}
		return t_s.substring(t_b,t_e);
	}
	public static int g_Asc(String t_s){
		return (int)(t_s.charAt(0));
	}
	public static String g_chr(int t_c){
		return String.valueOf((char)(t_c));
	}
	public static int g_Twitter(String t_text,String t_url){
		bb_app.g_OpenUrl("https://twitter.com/intent/tweet?text="+c_Facebook.m_URLEncode(t_text)+"&url="+c_Facebook.m_URLEncode(t_url));
		return 0;
	}
	public static String g_getOSLanguage(){
		return java.util.Locale.getDefault().getLanguage();
	}
}
