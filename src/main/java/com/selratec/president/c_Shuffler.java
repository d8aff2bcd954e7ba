/*
 * Randomly permutes decisions in place by swapping each index with a random other index; the
 * c_Stack3 version and the array version use the same logic.
 */
package com.selratec.president;

class c_Shuffler {
	public static void m_Shuffle(c_Stack3 t_t) {
		for (int t_i = 0; t_i < t_t.p_Length2(); t_i = t_i + 1) {
			int t_w = (int)bb_random.g_Rnd2(0.0f,(float)(t_t.p_Length2() - 1));
			// The fallbacks avoid self-swaps by trying the mirror index, then half the index, then
			// the next one. For length 5, i=2 goes from 2 to 1; length 1 ends at 0.
			if (t_w == t_i) {
				t_w = t_t.p_Length2() - 1 - t_i;
			}
			if (t_w == t_i) {
				t_w = t_i / 2;
			}
			if (t_w == t_i) {
				t_w = t_i + 1;
			}
			if (t_w > t_t.p_Length2() - 1) {
				t_w = 0;
			}
			c_Decision t_temp = t_t.p_Get2(t_w);
			t_t.p_Set3(t_w,t_t.p_Get2(t_i));
			t_t.p_Set3(t_i,t_temp);
		}
	}
	public static void m_Shuffle2(c_Decision[] t_t) {
		for (int t_i = 0; t_i < bb_std_lang.length(t_t); t_i = t_i + 1) {
			int t_w = (int)bb_random.g_Rnd2(0.0f,(float)(bb_std_lang.length(t_t) - 1));
			if (t_w == t_i) {
				t_w = bb_std_lang.length(t_t) - 1 - t_i;
			}
			if (t_w == t_i) {
				t_w = t_i / 2;
			}
			if (t_w == t_i) {
				t_w = t_i + 1;
			}
			if (t_w > bb_std_lang.length(t_t) - 1) {
				t_w = 0;
			}
			c_Decision t_temp = t_t[t_w];
			t_t[t_w] = t_t[t_i];
			t_t[t_i] = t_temp;
		}
	}
}
