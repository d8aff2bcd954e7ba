// Stand-in for the engine's translated random module (monkey.random): a seeded generator.
package com.selratec.president;

class bb_random{
	static int g_Seed=1234;
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1664525+1013904223;
		float t_r=t_low+(t_high-t_low)*((float)(g_Seed>>>8)/16777216.0f);
		return t_r<t_high ? t_r : t_low;
	}
}
