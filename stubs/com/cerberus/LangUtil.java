// Stand-in for the engine's Java language helper (com.cerberus.LangUtil): lenient number parsing.
package com.cerberus;

public class LangUtil{
	public static int parseInt(String t_s){
		try{
			return Integer.parseInt(t_s.trim());
		}catch(NumberFormatException t_e){
			return 0;
		}
	}
	public static float parseFloat(String t_s){
		try{
			return Float.parseFloat(t_s.trim());
		}catch(NumberFormatException t_e){
			return 0;
		}
	}
}
