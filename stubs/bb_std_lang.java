// Stand-in for the engine's Java language runtime (bb_std_lang): print, error, arrays and strings.
package com.selratec.president;

import java.util.Arrays;
import java.util.regex.Pattern;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static String[] emptyStringArray=new String[0];
	static int[] emptyIntArray=new int[0];
	static void print(String t_s){
		System.out.println(t_s);
	}
	static void error(String t_err){
		throw new RuntimeException(t_err);
	}
	static int length(int[] t_arr){
		return t_arr.length;
	}
	static int length(Object[] t_arr){
		return t_arr.length;
	}
	static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	static String replace(String t_s,String t_find,String t_repl){
		return t_s.replace(t_find,t_repl);
	}
	static String slice(String t_s,int t_from,int t_to){
		int t_n=t_s.length();
		t_from=Math.max(0,Math.min(t_n,t_from<0 ? t_from+t_n : t_from));
		t_to=Math.max(0,Math.min(t_n,t_to<0 ? t_to+t_n : t_to));
		return t_from<t_to ? t_s.substring(t_from,t_to) : "";
	}
	static Object[] sliceArray(Object[] t_arr,int t_from){
		return Arrays.copyOfRange(t_arr,t_from,t_arr.length);
	}
	static Object[] resize(Object[] t_arr,int t_length,Class<?> t_class){
		Object[] t_res=(Object[])java.lang.reflect.Array.newInstance(t_class,t_length);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_length));
		return t_res;
	}
	static String[] resize(String[] t_arr,int t_length){
		String[] t_res=stringArray(t_length);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_length));
		return t_res;
	}
	static String[] stringArray(int t_length){
		String[] t_res=new String[t_length];
		Arrays.fill(t_res,"");
		return t_res;
	}
	static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
}
