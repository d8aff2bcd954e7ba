/*
 * Shuffles news items in place, either inside a c_Stack5 through its p_Get2/p_Set4 accessors or
 * directly in a plain array, using the same index-picking rule. Each position i, taken in order,
 * is swapped with a random partner ii. A chain of fallbacks moves ii away from i, and the last
 * step wraps it to 0 if it has gone past the end.
 */
package com.selratec.president;

class c_Shuffler2 {
    c_Shuffler2() {}

    public static void  m_Shuffle(c_Stack5 p_st) {
        int i=0;
        while(i<p_st.p_Length2()) {
            // The random float from 0 to the last index is truncated by the int cast, so ii always
            // starts as a valid index. The checks below then try to make it differ from i. For
            // example, with length 5 and i=2: a roll of 2 is mirrored to 5-1-2=2, still equal, so
            // it becomes 2/2=1.
            int ii=(int)(bb_random.g_Rnd2(0.0f, (float)(p_st.p_Length2()-1) ));
            if(ii==i) {
                ii=p_st.p_Length2()-1-i;
            }
            if(ii==i) {
                ii=i/2;
            }
            if(ii==i) {
                ii=i+1;
            }
            // i+1 goes past the end only when i is the last index. In that case the partner wraps
            // to 0. With length 1, every step lands on index 0, so the single item is swapped with
            // itself.
            if(ii>p_st.p_Length2()-1) {
                ii=0;
            }
            c_News t=p_st.p_Get2(ii);
            p_st.p_Set4(ii,p_st.p_Get2(i));
            p_st.p_Set4(i,t);
            i=i+1;
        }
    }
    public static void  m_Shuffle2(c_News[] p_arr) {
        int i=0;
        while(i<bb_std_lang.length(p_arr)) {
            int ii=(int)(bb_random.g_Rnd2(0.0f, (float)(bb_std_lang.length(p_arr)-1) ));
            if(ii==i) {
                ii=bb_std_lang.length(p_arr)-1-i;
            }
            if(ii==i) {
                ii=i/2;
            }
            if(ii==i) {
                ii=i+1;
            }
            if(ii>bb_std_lang.length(p_arr)-1) {
                ii=0;
            }
            c_News t=p_arr[ii];
            p_arr[ii]=p_arr[i];
            p_arr[i]=t;
            i=i+1;
        }
    }
}
