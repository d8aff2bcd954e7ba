// Stand-in for the engine's translated math module (monkey.math): Abs and Max.
package com.selratec.president;

class bb_math{
	public static int g_Abs(int t_x){
		return t_x>=0 ? t_x : -t_x;
	}
	public static float g_Abs2(float t_x){
		return t_x>=0.0f ? t_x : -t_x;
	}
	public static int g_Max(int t_x,int t_y){
		return t_x>t_y ? t_x : t_y;
	}
}
